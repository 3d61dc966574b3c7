/*
 * Binds a Material text field layout and its edit text to input settings and to a two-way text
 * value held in a MutableStateFlow. Setters and setVariable store each value, set its dirty bit
 * under the lock and request a rebind. executeBindings snapshots and clears the bits, works out
 * defaults for null values and writes only the views whose masks match. Typed text flows back
 * through the inverse listener into the flow. Changes emitted by the flow reach onFieldChange
 * through the registration made in setInputState, which marks the text dirty again.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding5.TextViewBindings;
import app.binding5.ViewCompatBindings;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds a TextInputLayout and its TextInputEditText. Dirty bits: 0x1 inputState, 0x2 maxLines, 0x4
 * maxLength, 0x8 hintLabel, 0x10 obligatory, 0x20 hintContent, 0x40 contentMinLines, 0x80
 * contentInputType, 0x100 disable. 0x200 is the full-rebind bit, and every mask in executeBindings
 * includes it.
 */
public final class TextInputBinding extends InputFieldsBinding {
  /**
   * Runs on each edit once a full rebind has attached it: it reads the current text and pushes it
   * into inputState. When no flow is set, the edit is not stored anywhere.
   */
  public InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(text);
      // localize variables for thread safety
      // inputState != null
      boolean flowJavaLangObjectNull = false;
      MutableStateFlow<String> inputStateGet = inputState;

      flowJavaLangObjectNull = (inputStateGet) != (null);
      if (flowJavaLangObjectNull) {
        inputStateGet.setValue(((String) (callbackArg_0)));
      }
    }
  };

  /**
   * Starts as all bits set, but the constructor's invalidateAll replaces it with the full-rebind
   * bit.
   */
  public long mDirtyFlags = -1L;

  public final TextInputLayout mboundView0;

  public final TextInputEditText text;

  public TextInputBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings returns two views: index 0 is the root TextInputLayout and index 1 the edit
    // text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TextInputBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root);
    this.mboundView0 = (TextInputLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text = (TextInputEditText) bindings[1];
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setContentInputType(Integer ContentInputType) {
    this.mContentInputType = ContentInputType;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setContentMinLines(Integer ContentMinLines) {
    this.mContentMinLines = ContentMinLines;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public final void setDisable(Boolean Disable) {
    this.mDisable = Disable;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public final void setHintContent(String HintContent) {
    this.mHintContent = HintContent;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Zeroing under the lock lets a setter that runs during this pass mark its bit for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Integer mMaxLines = this.mMaxLines;
    Integer mMaxLength = this.mMaxLength;
    String mHintLabel = this.mHintLabel;
    Boolean mObligatory = this.mObligatory;
    String mHintContent = this.mHintContent;
    Integer mContentMinLines = this.mContentMinLines;
    MutableStateFlow<String> inputState = this.inputState;
    Integer mContentInputType = this.mContentInputType;
    Boolean mDisable = this.mDisable;
    long maxLinesFlags = dirtyFlags & 0x202L;
    int defaultMinLines = 1;
    boolean maxLinesMissing;
    // Null is only checked when the max-lines mask matches. Otherwise the value is neither
    // computed nor applied.
    if (maxLinesFlags != 0L) {
      maxLinesMissing = mMaxLines == null;
      if (maxLinesFlags != 0L) {
        dirtyFlags |= maxLinesMissing ? 0x2000L : 0x1000L;
      }
    } else {
      maxLinesMissing = false;
    }
    // Hint label and obligatory share this mask because bindHint takes both, so a change to either
    // rewrites the whole hint.
    long obligatoryFlags = dirtyFlags & 0x218L;
    boolean obligatoryMissing;
    if (obligatoryFlags != 0L) {
      obligatoryMissing = mObligatory == null;
      if (obligatoryFlags != 0L) {
        dirtyFlags |= obligatoryMissing ? 0x800L : 0x400L;
      }
    } else {
      obligatoryMissing = false;
    }
    long minLinesFlags = dirtyFlags & 0x240L;
    boolean minLinesMissing;
    if (minLinesFlags != 0L) {
      minLinesMissing = mContentMinLines == null;
      if (minLinesFlags != 0L) {
        dirtyFlags |= minLinesMissing ? 0x20000L : 0x10000L;
      }
    } else {
      minLinesMissing = false;
    }
    // The flow is only read when its bit or the full-rebind bit is set, and a null flow gives null
    // text.
    String inputStateGetValue = (dirtyFlags & 0x201L) != 0L && inputState != null ? inputState.getValue() : null;
    // safeUnbox turns a null contentInputType into 0, and that 0 is applied as the input type.
    int inputType = (dirtyFlags & 0x280L) != 0L ? ViewDataBinding.safeUnbox(mContentInputType) : 0;
    long disableFlags = dirtyFlags & 0x300L;
    boolean disableMissing;
    if (disableFlags != 0L) {
      disableMissing = mDisable == null;
      if (disableFlags != 0L) {
        dirtyFlags |= disableMissing ? 0x8000L : 0x4000L;
      }
    } else {
      disableMissing = false;
    }
    long hintLabelFlags = dirtyFlags & 0x218L;
    // A null obligatory value drops the marker rather than throwing on unboxing.
    boolean obligatory = hintLabelFlags != 0L && !obligatoryMissing ? mObligatory.booleanValue() : false;
    long maxLinesUpdate = dirtyFlags & 0x202L;
    // Example: setVariable(3, null) sets 0x2, the mask gives 0x2, maxLinesMissing is true and
    // setMaxLines gets 100; with 5 it gets 5. The 0 branch is never applied, because the same mask
    // guards the call.
    int maxLines = maxLinesUpdate != 0L ? maxLinesMissing ? 100 : mMaxLines.intValue() : 0;
    long disableUpdate = dirtyFlags & 0x300L;
    // A null disable value leaves the field enabled.
    boolean disabled = disableUpdate != 0L && !disableMissing ? mDisable.booleanValue() : false;
    long minLinesUpdate = dirtyFlags & 0x240L;
    // minLines comes from contentMinLines, and a null contentMinLines gives 1.
    int minLines = minLinesUpdate != 0L ? !minLinesMissing ? mContentMinLines.intValue() : defaultMinLines : 0;

    if (disableUpdate != 0L) {
      // The disabled state goes on the outer layout, not the edit text.
      ViewCompatBindings.bindDisabled(this.mboundView0, disabled);
    }
    if (hintLabelFlags != 0L) {
      TextViewBindings.bindHint(this.mboundView0, mHintLabel, obligatory);
    }
    if ((0x220L & dirtyFlags) != 0L) {
      this.text.setHint(mHintContent);
    }
    // The input type is only rewritten when the contentInputType bit or the full-rebind bit is
    // set, and only when the reported build SDK level passes the check.
    if ((dirtyFlags & 0x280L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
      this.text.setInputType(inputType);
    }
    if (maxLinesUpdate != 0L) {
      this.text.setMaxLines(maxLines);
    }
    if (minLinesUpdate != 0L) {
      this.text.setMinLines(minLines);
    }
    if ((dirtyFlags & 0x201L) != 0L) {
      // A flow update sets bit 0x1 again, so text the user typed and the listener wrote to the
      // flow comes back through this call.
      TextViewBindingAdapter.setText(this.text, inputStateGetValue);
    }
    if ((0x204L & dirtyFlags) != 0L) {
      // The raw Integer is passed on, so a null maxLength reaches bindMaxLength unchanged.
      TextViewBindings.bindMaxLength(this.text, mMaxLength);
    }
    if ((dirtyFlags & 0x200L) != 0L) {
      // The watcher is attached only on a full rebind, so it is set once per invalidateAll rather
      // than on every text change.
      TextViewBindingAdapter.setTextWatcher(this.text, null, null, null, textandroidTextAttrChanged);
    }
  }

  @Override
  public final void setInputState(MutableStateFlow<String> InputState) {
    // Registering the flow under local field id 0 is what routes its emissions to onFieldChange
    // case 0. The registration is updated before the field is stored.
    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, InputState);
    this.inputState = InputState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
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
      // 512 is 0x200, the bit that every mask in executeBindings includes, so one pass rewrites
      // every view and reattaches the watcher.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
    // Only field id 0, the inputState flow, is observed, and any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeInputState((MutableStateFlow<String>) object, fieldChangeFlags);
    }
    return false;
  }
  private boolean onChangeInputState(MutableStateFlow<String> InputState, int fieldChangeFlags) {
    // Only a change flag of 0 marks the text dirty. Returning true lets the base class schedule
    // the rebind.
    if (fieldChangeFlags == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // maxLines, maxLength, hintLabel and obligatory are set inline here, and the rest go through
    // their setters. Each one marks its own bit and notifies listeners with the same id it was
    // matched on. Unknown ids return false.
    boolean variableSet = true;
    if (3 == variableId) {
      this.mMaxLines = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (2 == variableId) {
      this.mMaxLength = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.mHintLabel = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else if (26 == variableId) {
      this.mObligatory = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    else if (12 == variableId) {
      setHintContent((String) variable);
    }
    else if (4 == variableId) {
      setContentMinLines((Integer) variable);
    }
    else if (34 == variableId) {
      setInputState((MutableStateFlow<String>) variable);
    }
    else if (1 == variableId) {
      setContentInputType((Integer) variable);
    }
    else if (6 == variableId) {
      setDisable((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
