/*
 * Connects the sign-in code screen's views to a SignInVerificationContract view model. The PIN
 * field and the remember-me checkbox are two-way, the status label and PIN borders follow the
 * error flow, and three clicks call onRetry, onContinue and onBack. setVariable stores the view
 * model and marks it dirty. executeBindings then reads the OTP text, error and remember-me flows,
 * registers them at slots 0, 2 and 1, and pushes their values into the views. Later emissions come
 * back through onFieldChange, which maps each slot to its dirty bit and schedules another pass;
 * those flags are always read and written under the object lock.
 */
package app.binding6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chaos.view.PinView;

import app.binding5.ViewCompatBindings;
import app.datastore.ClickBindingsKt;
import app.ui.binding.PinViewBindings;
import app.validation.ValidatedText;
import callback.ClickListener;
import di2.SignInVerificationContract;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;
import vn.com.solleno.hoya.R;

/**
 * Binds the sign-in code screen to viewModel. Dirty bits: 0x1 text flow (field 0), 0x2 remember-me
 * flow (field 1), 0x4 error flow (field 2), 0x8 viewModel, 0x10 full rebind. 0x20/0x40 mark error
 * present/absent, and 0x80/0x100 mark hasError false/true.
 */
public final class PinEntryBindingImpl extends PinEntryBinding implements ClickListener.Listener {
  /**
   * Maps lbl_title to binding slot 7. The view has an id but no expression, so it must still be
   * counted among the 8 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Two-way half of the checkbox: writes the checked state into viewModel.observeRememberMe().
   * Nothing is written when the view model or the flow is null.
   */
  public InverseBindingListener rememberCheckBoxandroidChecked = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The checked state and the view model are both read when the listener fires, so a view
      // model set later through setVariable receives the value.
      boolean callbackArg_0 = rememberCheckBox.isChecked();
      // localize variables for thread safety
      SignInVerificationContract viewModel = PinEntryBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableStateFlow<Boolean> rememberMe = viewModel.observeRememberMe();
        if (rememberMe != null) {
          rememberMe.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Two-way half of the PIN field: writes typed text into getOtpInput().text. Any null along
   * that chain drops the edit.
   */
  public InverseBindingListener pinViewandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the PinView's current text as a String at the moment of the change.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(pincode);
      // localize variables for thread safety
      SignInVerificationContract viewModel = PinEntryBindingImpl.this.viewModel;
      if (viewModel != null) {
        ValidatedText otpInput = viewModel.getOtpInput();
        if (otpInput != null) {
          MutableStateFlow otpText = otpInput.text;
          if (otpText != null) {
            otpText.setValue(callbackArg_0);
          }
        }
      }
    }
  };

  /**
   * Any nonzero value means a pass is pending; invalidateAll in the constructor replaces this
   * initial value with 0x10.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 1 has no superclass field, so it is kept here to receive the retry click.
   */
  public final AppCompatTextView mboundView1;

  /**
   * One ClickListener per clickable view, each carrying the source id that onClick switches on.
   */
  public final ClickListener mCallback1;

  public final ClickListener mCallback3;

  public final ClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.lbl_title, 7);
  }

  public PinEntryBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Eight slots: root 0, mboundView1 1, pincode 2, statusLabel 3, rememberCheckBox 4, the two
    // buttons at 5 and 6, and lbl_title at 7 through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private PinEntryBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5],
        (AppCompatCheckBox) bindings[4], (AppCompatTextView) bindings[3], (PinView) bindings[2]);
    this.btnBack.setTag(null);
    this.btnContinue.setTag(null);
    this.rememberCheckBox.setTag(null);
    this.statusLabel.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.pincode.setTag(null);
    setRootTag(root);
    // Source ids feed onClick: 3 is the back button, 1 is mboundView1 (the resend label), and 2 is
    // the continue button.
    mCallback1 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Must run after the callbacks exist, since the first full pass attaches them to the views.
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A click while no view model is bound does nothing.
    if (sourceId == 1) {
      SignInVerificationContract viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onRetry();
      }
    }
    else if (sourceId == 2) {
      SignInVerificationContract viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onContinue();
      }
    }
    else if (sourceId == 3) {
      SignInVerificationContract viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onBack();
      }
    }
  }

  /**
   * Every mask includes 0x8 and 0x10, so a new viewModel or invalidateAll refreshes everything and
   * re-registers all three flows.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so an emission during this pass sets new bits for the
      // next pass.
      mDirtyFlags = 0L;
    }
    SignInVerificationContract viewModel = this.viewModel;
    ValidatedText otpInput;
    MutableStateFlow otpText;
    String otpTextValue;
    TextSource otpError;
    Drawable pinBackground;
    boolean errorMissing;
    boolean checked;
    boolean hasError;
    // 0x1f covers every input bit. A pass with none of them keeps all defaults and, since every
    // view update below needs a bit, changes no view.
    if ((0x1fL & dirtyFlags) != 0L) {
      // 0x1d is text, error, view model or full rebind, and all of these need otpInput.
      if ((dirtyFlags & 0x1dL) != 0L) {
        if (viewModel != null) {
          otpInput = viewModel.getOtpInput();
        } else {
          otpInput = null;
        }
        // 0x19 is text, view model or full rebind. For example, when only the text emitted (0x1),
        // the text is read and re-registered, while the error branch's 0x1c test fails.
        if ((dirtyFlags & 0x19L) != 0L) {
          if (otpInput != null) {
            otpText = otpInput.text;
          } else {
            otpText = null;
          }
          // A null flow clears whatever slot 0 observed before, so a null view model or input
          // stops text updates.
          ViewDataBindingKtx.updateStateFlowRegistration(this, 0, otpText);
          if (otpText != null) {
            otpTextValue = (String) otpText.getValue();
          } else {
            otpTextValue = null;
          }
        } else {
          otpText = null;
          otpTextValue = null;
        }
        MutableStateFlow otpErrorFlow;
        if (otpInput != null) {
          otpErrorFlow = otpInput.error;
        } else {
          otpErrorFlow = null;
        }
        // The error flow is re-registered whenever its mask matches, so switching view models moves
        // observation to the new flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, otpErrorFlow);
        if (otpErrorFlow != null) {
          otpError = (TextSource) otpErrorFlow.getValue();
        } else {
          otpError = null;
        }
        // 0x1c is error, view model or full rebind. When only the text changed, hasError and the
        // border stay unset, and the views they feed are not touched.
        long errorFlags = dirtyFlags & 0x1cL;
        if (errorFlags != 0L) {
          hasError = otpError != null;
          if (errorFlags != 0L) {
            dirtyFlags |= hasError ? 0x100L : 0x80L;
          }
          Context context;
          int backgroundRes;
          if (hasError) {
            context = this.pincode.getContext();
            backgroundRes = R.drawable.shape_button_border_error;
          } else {
            context = this.pincode.getContext();
            backgroundRes = R.drawable.shape_button_border;
          }
          // The PIN cells get the error border only while an error value is present.
          pinBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
          pinBackground = null;
          hasError = false;
        }
        errorMissing = otpError == null;
        // These bits carry the result to the code below: 0x40 lets the text decide the continue
        // button, and 0x20 leaves it disabled.
        if ((dirtyFlags & 0x1dL) != 0L) {
          if (errorMissing) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        otpInput = null;
        otpError = null;
        pinBackground = null;
        otpText = null;
        otpTextValue = null;
        errorMissing = false;
        hasError = false;
      }
      // 0x1a is remember-me, view model or full rebind.
      if ((dirtyFlags & 0x1aL) != 0L) {
        MutableStateFlow<Boolean> rememberMe;
        if (viewModel != null) {
          rememberMe = viewModel.observeRememberMe();
        } else {
          rememberMe = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, rememberMe);
        // A null remember-me flow or null value leaves the checkbox unchecked.
        checked = ViewDataBinding.safeUnbox(rememberMe != null ? rememberMe.getValue() : null);
      } else {
        checked = false;
      }
    } else {
      checked = false;
      otpInput = null;
      hasError = false;
      otpError = null;
      pinBackground = null;
      otpText = null;
      otpTextValue = null;
      errorMissing = false;
    }
    boolean verifyEnabled;
    boolean otpTextNotEmpty;
    // 0x40 means no error. When only the error changed, the text was not read above, so it is read
    // here because the enabled state depends on it.
    if ((0x40L & dirtyFlags) != 0L) {
      if (otpInput != null) {
        otpText = otpInput.text;
      }
      verifyEnabled = false;
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, otpText);
      if (otpText != null) {
        otpTextValue = (String) otpText.getValue();
      }
      // A null text counts as non-empty, so with no error and null text the continue button is
      // enabled.
      otpTextNotEmpty = !(otpTextValue != null ? otpTextValue.isEmpty() : false);
    } else {
      verifyEnabled = false;
      otpTextNotEmpty = false;
    }
    // Example: an error appears (0x4), so 0x20 is set and errorMissing is false; verifyEnabled
    // stays false and the continue button is disabled. When the error clears, 0x40 makes the
    // button follow the text.
    long enabledFlags = dirtyFlags & 0x1dL;
    // without an error the continue button follows the entered text
    if (enabledFlags != 0L && errorMissing) {
      verifyEnabled = otpTextNotEmpty;
    }

    // Listeners and watchers are attached only on a full rebind, so they are not stacked on each
    // update.
    if ((0x10L & dirtyFlags) != 0L) {
      ClickBindingsKt.setOnSafeClick(this.btnBack, mCallback1);
      ClickBindingsKt.setOnSafeClick(this.btnContinue, mCallback2);
      CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, rememberCheckBoxandroidChecked);
      ClickBindingsKt.setOnSafeClick(this.mboundView1, mCallback3);
      // The PIN watcher reports through pinViewandroidTextAttrChanged, whose write to the text
      // flow comes back here as bit 0x1.
      TextViewBindingAdapter.setTextWatcher(this.pincode, null, null, null, pinViewandroidTextAttrChanged);
    }
    if (enabledFlags != 0L) {
      ViewCompatBindings.bindEnabled(this.btnContinue, verifyEnabled);
    }
    if ((0x1aL & dirtyFlags) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, checked);
    }
    if ((0x1cL & dirtyFlags) != 0L) {
      // The status text, its visibility and the PIN borders share the error mask, so they always
      // change together.
      ImageTextBindingsKt.setText(this.statusLabel, otpError);
      // The status label is visible only while an error value is present.
      ViewCompatBindings.bindVisibility(this.statusLabel, hasError);
      PinViewBindings.setPinCodeItemBackground(this.pincode, pinBackground);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.pincode, otpTextValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigned, not OR-ed: 0x10 is in every mask, so any bits it replaces are refreshed anyway.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  private boolean onChangeOtpText(MutableStateFlow otpText,
      int fieldChangeFlags) {
    // Only change id 0, the whole-value change reported for a registered flow, is counted;
    // returning true lets the base class schedule the rebind.
    if (fieldChangeFlags == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRememberMe(
      MutableStateFlow rememberMe, int fieldChangeFlags) {
    // Same rule as onChangeOtpText, setting the remember-me bit.
    if (fieldChangeFlags == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOtpError(StateFlow otpErrorFlow,
      int fieldChangeFlags) {
    // Same rule as onChangeOtpText, setting the error bit.
    if (fieldChangeFlags == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
    // The slots match the registration calls in executeBindings: 0 text, 1 remember-me, 2 error.
    // Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeOtpText((MutableStateFlow) object, fieldChangeFlags);
      case 1 :
        return onChangeRememberMe((MutableStateFlow) object, fieldChangeFlags);
      case 2 :
        return onChangeOtpError((StateFlow) object, fieldChangeFlags);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 35 is the only id handled. The flows are registered later in executeBindings, because 0x8 is
    // in every mask.
    if (35 == variableId) {
      // The view model is stored before setting 0x8, so the following pass sees it.
      this.viewModel = (SignInVerificationContract) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
