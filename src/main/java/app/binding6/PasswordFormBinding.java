/*
 * Keeps a verification form and its view model in sync through a bit mask of dirty flags. Each
 * observed state flow owns one bit, which onFieldChange sets when the flow emits; setVariable sets
 * the view-model bit and invalidateAll sets the full-refresh bit. executeBindings takes and clears
 * the mask under the instance lock and re-reads and re-registers only the flows whose bits are
 * set. It then pushes the values into the views and finally runs the two included password-input
 * bindings. Edits made in the views travel back to the model through three inverse listeners,
 * which are attached only on a full refresh.
 */
package app.binding6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.chaos.view.PinView;

import app.binding3.AbstractTextInputBinding;
import app.binding5.ViewCompatBindings;
import app.ui.binding.PinViewBindings;
import app.ui.signup.SignUpVerificationContract;
import app.validation.ValidatedText;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;
import vn.com.solleno.hoya.R;

/**
 * Binds the verification form to a SignUpVerificationContract view model. It covers two included
 * password inputs, two checkboxes, a PinView, the sign-up button and the error and hint texts.
 * These are kept in sync with the model's state flows in both directions.
 */
public final class PasswordFormBinding extends PinVerifyBinding {

    /**
     * Describes the two password-input layouts included inside the slot-1 container, which take
     * binding slots 8 and 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Gives slots 10 to 12 to views that are located by id instead of by binding tag.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Two-way path: when cbAcceptPolicy toggles, its checked state is written back into the
     * model's policyAccepted state. If viewModel or that state is null, the change is dropped and
     * only the view holds it.
     */
    public InverseBindingListener cbAcceptPolicyCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = PasswordFormBinding.this.cbAcceptPolicy.isChecked();
            SignUpVerificationContract viewModel = PasswordFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> checkedState = viewModel.getPolicyAccepted();
                if (checkedState != null) {
                    checkedState.setValue(checked);
                }
            }
        }
    };

    /**
     * Same as the policy checkbox listener, writing into the rememberDevice state; a null model or
     * state drops the change.
     */
    public InverseBindingListener cbRememberDeviceCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = PasswordFormBinding.this.cbRememberDevice.isChecked();
            SignUpVerificationContract viewModel = PasswordFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> checkedState = viewModel.getRememberDevice();
                if (checkedState != null) {
                    checkedState.setValue(checked);
                }
            }
        }
    };

    /**
     * Two-way path for the PinView: its text, read as a string, is written into the model's OTP
     * text state. A null model, OTP input or text state drops the edit, leaving it only in the
     * view.
     */
    public InverseBindingListener pinViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(PasswordFormBinding.this.verifyCode);
            SignUpVerificationContract viewModel = PasswordFormBinding.this.viewModel;
            if (viewModel != null) {
                ValidatedText otpInput = viewModel.getOtpInput();
                if (otpInput != null) {
                    MutableStateFlow text = otpInput.text;
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Bits 0 to 11 mark the observed flows by local field id, bit 12 (0x1000) marks a new view
     * model and bit 13 (0x2000) a full refresh. Bits 14 to 17 are only ever set on the local copy
     * inside executeBindings. Every access to the field goes through the instance lock, and
     * invalidateAll in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    static {
        // Thirteen binding slots, matching the count the constructor passes to mapBindings.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(13);
        // Both includes reuse the same layout and sit under slot 1, the ConstraintLayout.
        INCLUDED_LAYOUTS.setIncludes(
                1,
                new String[]{"layout_input_password", "layout_input_password"},
                new int[]{8, 9},
                new int[]{R.layout.layout_input_password, R.layout.layout_input_password});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.lbl_title, 10);
        VIEW_ID_MAP.put(R.id.label_resend_code, 11);
        VIEW_ID_MAP.put(R.id.label_confirm_policy, 12);
    }

    public PasswordFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 13-entry array of views and included bindings,
        // which the private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private PasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so moving a view to another slot
        // in the layout breaks these casts at construction time.
        super(bindingComponent, root,
                (AppCompatButton) bindings[7],
                (AppCompatCheckBox) bindings[6],
                (AppCompatCheckBox) bindings[5],
                (AbstractTextInputBinding) bindings[8],
                (AbstractTextInputBinding) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (PinView) bindings[2]);
        // Clears the binding tags that mapBindings used to find each view, including those on the
        // two containers.
        this.btnSignUp.setTag(null);
        this.cbAcceptPolicy.setTag(null);
        this.cbRememberDevice.setTag(null);
        // Registers the included input bindings as children of this binding.
        setContainedBinding(this.newPasswordInput);
        setContainedBinding(this.verifyPasswordInput);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass reads every flow and attaches the
        // listeners and hints.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a flow change that arrives while this pass runs
            // sets a new bit in the field and is handled by the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SignUpVerificationContract viewModel = this.viewModel;
        boolean inputValid;
        boolean policyAccepted;
        MutableStateFlow verifyText;
        TextSource verifyError;
        TextSource otpError;
        boolean hasOtpError;
        Drawable pinViewBackground;
        TextSource newError;
        MutableStateFlow newText;
        boolean rememberDevice;
        boolean showHint;
        String otpText;
        // 0x3fdd holds every bit that feeds a value read in this block, including bits 12 and 13.
        // If none is set, all values keep their defaults and only the included bindings run at the
        // end.
        if ((0x3fddL & dirtyFlags) != 0L) {
            // 0x3408 covers the inputValid flow (bit 3), the submitEnabled flow (bit 10), a new
            // view model and a full refresh. The button depends on both flows, so a change in
            // either one recomputes inputValid.
            long inputValidFlags = dirtyFlags & 0x3408L;
            if (inputValidFlags != 0L) {
                StateFlow<Boolean> inputValidFlow;
                if (viewModel != null) {
                    inputValidFlow = viewModel.isInputValid();
                } else {
                    inputValidFlow = null;
                }
                // Re-registering under local id 3 moves the observer to the current flow, so a
                // replaced view model stops feeding this slot; emissions on id 3 come back through
                // onFieldChange as bit 3.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, inputValidFlow);
                // safeUnbox turns a null flow or a null value into false.
                inputValid = ViewDataBinding.safeUnbox(inputValidFlow != null ? inputValidFlow.getValue() : null);
                if (inputValidFlags != 0L) {
                    // Sets bit 15 when the input is valid so that submitEnabled is read below, or
                    // bit 14 otherwise. For example, inputValid false leaves 0x8000 clear, and the
                    // button ends disabled without submitEnabled being read.
                    if (inputValid) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                inputValid = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                MutableStateFlow<Boolean> policyAcceptedState;
                if (viewModel != null) {
                    policyAcceptedState = viewModel.getPolicyAccepted();
                } else {
                    policyAcceptedState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, policyAcceptedState);
                policyAccepted = ViewDataBinding.safeUnbox(policyAcceptedState != null ? policyAcceptedState.getValue() : null);
            } else {
                policyAccepted = false;
            }
            // Reads the verify-password input once, then refreshes only the part that changed: bit
            // 2 for its text flow, bit 8 for its error flow.
            if ((0x3104L & dirtyFlags) != 0L) {
                ValidatedText verifyInput;
                if (viewModel != null) {
                    verifyInput = viewModel.getVerifyPasswordInput();
                } else {
                    verifyInput = null;
                }
                if ((dirtyFlags & 0x3004L) != 0L) {
                    if (verifyInput != null) {
                        verifyText = verifyInput.text;
                    } else {
                        verifyText = null;
                    }
                    // The text flow itself, not its current value, is what gets handed to the
                    // included input further down.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, verifyText);
                    if (verifyText != null) {
                        String verifyTextValue = (String) verifyText.getValue();
                    }
                } else {
                    verifyText = null;
                }
                if ((dirtyFlags & 0x3100L) != 0L) {
                    MutableStateFlow verifyErrorFlow;
                    if (verifyInput != null) {
                        verifyErrorFlow = verifyInput.error;
                    } else {
                        verifyErrorFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, verifyErrorFlow);
                    if (verifyErrorFlow != null) {
                        verifyError = (TextSource) verifyErrorFlow.getValue();
                    } else {
                        verifyError = null;
                    }
                } else {
                    verifyError = null;
                }
            } else {
                verifyError = null;
                verifyText = null;
            }
            // OTP input: bit 6 drives the error text, its visibility and the PinView background
            // together, while bit 7 drives the PinView text.
            if ((dirtyFlags & 0x30c0L) != 0L) {
                ValidatedText otpInput;
                if (viewModel != null) {
                    otpInput = viewModel.getOtpInput();
                } else {
                    otpInput = null;
                }
                long otpErrorFlags = dirtyFlags & 0x3040L;
                if (otpErrorFlags != 0L) {
                    MutableStateFlow otpErrorFlow;
                    if (otpInput != null) {
                        otpErrorFlow = otpInput.error;
                    } else {
                        otpErrorFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, otpErrorFlow);
                    if (otpErrorFlow != null) {
                        otpError = (TextSource) otpErrorFlow.getValue();
                    } else {
                        otpError = null;
                    }
                    // Any non-null TextSource counts as an error; hasOtpError then selects both
                    // the border drawable and the error text's visibility.
                    if (otpError != null) {
                        hasOtpError = true;
                    } else {
                        hasOtpError = false;
                    }
                    if (otpErrorFlags != 0L) {
                        dirtyFlags |= hasOtpError ? 131072L : 65536L;
                    }
                    Context context;
                    int backgroundRes;
                    if (hasOtpError) {
                        context = this.verifyCode.getContext();
                        backgroundRes = R.drawable.shape_button_border_error;
                    } else {
                        context = this.verifyCode.getContext();
                        backgroundRes = R.drawable.shape_button_border;
                    }
                    // For example, an error value switches the item background to
                    // shape_button_border_error, and a null error brings back shape_button_border.
                    // Both are resolved through the PinView's context.
                    pinViewBackground = AppCompatResources.getDrawable(context, backgroundRes);
                } else {
                    hasOtpError = false;
                    otpError = null;
                    pinViewBackground = null;
                }
                if ((dirtyFlags & 0x3080L) != 0L) {
                    MutableStateFlow otpTextFlow;
                    if (otpInput != null) {
                        otpTextFlow = otpInput.text;
                    } else {
                        otpTextFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, otpTextFlow);
                    if (otpTextFlow != null) {
                        otpText = (String) otpTextFlow.getValue();
                    } else {
                        otpText = null;
                    }
                } else {
                    otpText = null;
                }
            } else {
                hasOtpError = false;
                otpText = null;
                otpError = null;
                pinViewBackground = null;
            }
            // New-password input: bit 0 for its error flow, bit 11 for its text flow.
            if ((0x3801L & dirtyFlags) != 0L) {
                ValidatedText newInput;
                if (viewModel != null) {
                    newInput = viewModel.getNewPasswordInput();
                } else {
                    newInput = null;
                }
                if ((dirtyFlags & 0x3001L) != 0L) {
                    MutableStateFlow newErrorFlow;
                    if (newInput != null) {
                        newErrorFlow = newInput.error;
                    } else {
                        newErrorFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, newErrorFlow);
                    if (newErrorFlow != null) {
                        newError = (TextSource) newErrorFlow.getValue();
                    } else {
                        newError = null;
                    }
                    // The hint text is shown only while the new password's error value is null, so
                    // any error hides it.
                    if (newError == null) {
                        showHint = true;
                    } else {
                        showHint = false;
                    }
                } else {
                    showHint = false;
                    newError = null;
                }
                if ((dirtyFlags & 0x3800L) != 0L) {
                    if (newInput != null) {
                        newText = newInput.text;
                    } else {
                        newText = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, newText);
                    if (newText != null) {
                        String newTextValue = (String) newText.getValue();
                    }
                } else {
                    newText = null;
                }
            } else {
                showHint = false;
                newError = null;
                newText = null;
            }
            // Bit 9 tracks the remember-device flow just as bit 4 tracks the policy flow; each
            // checkbox mirrors its state one to one.
            if ((dirtyFlags & 0x3200L) != 0L) {
                MutableStateFlow<Boolean> rememberDeviceState;
                if (viewModel != null) {
                    rememberDeviceState = viewModel.getRememberDevice();
                } else {
                    rememberDeviceState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, rememberDeviceState);
                rememberDevice = ViewDataBinding.safeUnbox(rememberDeviceState != null ? rememberDeviceState.getValue() : null);
            } else {
                rememberDevice = false;
            }
        } else {
            newError = null;
            newText = null;
            policyAccepted = false;
            rememberDevice = false;
            inputValid = false;
            verifyError = null;
            otpText = null;
            otpError = null;
            hasOtpError = false;
            pinViewBackground = null;
            verifyText = null;
            showHint = false;
        }
        boolean submitEnabled;
        // Bit 15 is set above only when inputValid is true, so submitEnabled is read and observed
        // only in that case, like the right side of inputValid && submitEnabled.
        if ((dirtyFlags & 0x8000L) != 0L) {
            StateFlow<Boolean> submitEnabledFlow;
            if (viewModel != null) {
                submitEnabledFlow = viewModel.isSubmitEnabled();
            } else {
                submitEnabledFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, submitEnabledFlow);
            submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlow != null ? submitEnabledFlow.getValue() : null);
        } else {
            submitEnabled = false;
        }
        // The button is enabled only when the input is valid and submitting is allowed.
        long buttonFlags = dirtyFlags & 0x3408L;
        // Example: inputValid true and submitEnabled false gives a disabled button; only both true
        // enables it.
        if (buttonFlags == 0L || !inputValid) {
            submitEnabled = false;
        }
        if (buttonFlags != 0L) {
            ViewCompatBindings.bindEnabled(this.btnSignUp, submitEnabled);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            // The adapter's setChecked only changes the checkbox when the value differs, so a
            // state that just came from the checkbox's own listener is not pushed back in a loop.
            CompoundButtonBindingAdapter.setChecked(this.cbAcceptPolicy, policyAccepted);
        }
        // Bit 13 comes only from invalidateAll, so listeners and hints are attached on a full
        // refresh and not again when only the view model or a flow changes.
        if ((dirtyFlags & 0x2000L) != 0L) {
            CompoundButtonBindingAdapter
                    .setListeners(this.cbAcceptPolicy, null, cbAcceptPolicyCheckedAttrChanged);
            CompoundButtonBindingAdapter
                    .setListeners(this.cbRememberDevice, null, cbRememberDeviceCheckedAttrChanged);
            // Both hints are read from string resources through the root view's resources.
            this.newPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_create_new_password));
            this.verifyPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_verify_password));
            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so each text change in the PinView writes back to the model.
            TextViewBindingAdapter
                    .setTextWatcher(this.verifyCode, null, null, null, pinViewTextAttrChanged);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            CompoundButtonBindingAdapter
                    .setChecked(this.cbRememberDevice, rememberDevice);
        }
        // The new-password error text and the hint's visibility share bit 0 because both come from
        // the same error value.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.newPasswordInput.setErrorText(newError);
            ViewCompatBindings.bindVisibility(this.hintText, showHint);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            this.newPasswordInput.setTextState(newText);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            this.verifyPasswordInput.setErrorText(verifyError);
        }
        if ((0x3004L & dirtyFlags) != 0L) {
            this.verifyPasswordInput.setTextState(verifyText);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            ImageTextBindingsKt.setText(this.errorText, otpError);
            ViewCompatBindings.bindVisibility(this.errorText, hasOtpError);
            PinViewBindings.setPinCodeItemBackground(this.verifyCode, pinViewBackground);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // an OTP value that came from the PinView itself is not set again.
            TextViewBindingAdapter.setText(this.verifyCode, otpText);
        }
        // Runs the included bindings after their hints, errors and text states were set above, so
        // they render this pass's values.
        executeBindingsOn(this.newPasswordInput);
        executeBindingsOn(this.verifyPasswordInput);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either included input also counts, so a caller that waits on this method
        // waits for those inputs too.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.newPasswordInput.hasPendingBindings()) {
            return true;
        }
        if (this.verifyPasswordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it; 0x2000 is in every mask of
            // executeBindings, so the next pass recomputes everything and attaches the listeners.
            this.mDirtyFlags = 0x2000;
        }
        this.newPasswordInput.invalidateAll();
        this.verifyPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n is the registration id used in executeBindings and maps to dirty
        // bit 1 << n; for example, id 6, the OTP error, sets 0x40. Only fieldId 0 is accepted, and
        // returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
        }
        // Any id outside 0 to 11 reports no change.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included inputs get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.newPasswordInput.setLifecycleOwner(lifecycleOwner);
        this.verifyPasswordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 35 is the id under which the view model is stored; any other id is refused with false.
        if (35 == variableId) {
            this.viewModel = (SignUpVerificationContract) variable;
            synchronized (this) {
                // Bit 12 is in every flow mask, so the next pass re-reads all flows from the new
                // model and moves each registration to it, while listeners and hints stay as they
                // are.
                this.mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
