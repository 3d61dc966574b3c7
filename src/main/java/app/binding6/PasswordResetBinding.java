/*
 * Binds the reset-password verification screen to a ResetPasswordVerificationActions view model: a
 * PIN input with its error text, two included password inputs, a hint label and a confirm button.
 * setVariable stores the view model and marks it dirty. executeBindings then reads its
 * ValidatedText and StateFlow values, registers each flow under a local field id and pushes the
 * values into the views and includes. onFieldChange turns a flow emission into the dirty bit for
 * that id. Bits 0x1 to 0x100 follow local ids 0 to 8, 0x200 marks the view model and 0x400 a full
 * invalidation.
 */
package app.binding6;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.chaos.view.PinView;

import app.password.reset.ResetPasswordVerificationActions;
import app.binding3.AbstractTextInputBinding;
import app.binding5.ViewCompatBindings;
import app.validation.ValidatedText;
import app.ui.binding.PinViewBindings;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.TextSource;
import ui.model.ImageTextBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;

import vn.com.solleno.hoya.R;

public final class PasswordResetBinding extends PinCodeBinding {
    /**
     * Declares two copies of layout_input_password inside the view in slot 1, bound into slots 6
     * and 7, which the constructor passes on as its two AbstractTextInputBinding arguments.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps the ids of views without binding expressions to slots 8 to 10, so mapBindings can still
     * hand them to the base constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    // Pushes text typed into the code input back into the view model.
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String typedCode = TextViewBindingAdapter.getTextString(PasswordResetBinding.this.verifyCode);
            ResetPasswordVerificationActions actions = PasswordResetBinding.this.viewModel;
            // The PIN goes into the text flow of observeOtp(), the same ValidatedText that
            // executeBindings reads for the code input. Nothing is written while the view model or
            // the flow is null.
            if (actions != null) {
                ValidatedText code = actions.observeOtp();
                if (code != null) {
                    MutableStateFlow text = code.text;
                    if (text != null) {
                        text.setValue(typedCode);
                    }
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set before the first executeBindings; after that, invalidateAll
     * resets it to 0x400 alone.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_input_password", "layout_input_password"}, new int[]{6, 7},
                new int[]{R.layout.layout_input_password, R.layout.layout_input_password});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lbl_title, 8);
        VIEW_IDS.put(R.id.label_resend_code, 9);
        VIEW_IDS.put(R.id.btn_cancel, 10);
    }

    public PasswordResetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array using the include and id
        // tables above; the private constructor then reads that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private PasswordResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[10], (AppCompatButton) bindings[5],
                (AbstractTextInputBinding) bindings[6], (AbstractTextInputBinding) bindings[7],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (PinView) bindings[2]);
        btnConfirm.setTag(null);
        // Registering the includes as contained bindings routes any rebind they request through
        // this binding.
        setContainedBinding(newPasswordInput);
        setContainedBinding(verifyPasswordInput);
        errorText.setTag(null);
        hintText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        verifyCode.setTag(null);
        setRootTag(root);
        // This runs last, after the includes are attached, because it also invalidates them and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so a flow that emits while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Every branch below tests its mask against this snapshot. A mask such as 0x601 is the
        // view-model bit 0x200, the full-invalidation bit 0x400 and one flow's bit. For example, a
        // new password error sets only 0x1, so only the 0x601 work runs and the text flows are
        // left alone.
        ResetPasswordVerificationActions actions = viewModel;
        TextSource passwordError;
        boolean passwordErrorHidden;
        MutableStateFlow passwordText;
        boolean inputValuesValid;
        TextSource confirmPasswordError;
        MutableStateFlow confirmPasswordText;
        TextSource codeError;
        Drawable codeBackground;
        String codeText;
        boolean hasCodeError;
        // 0x76f is the union of every mask below, so when no tracked bit is set nothing is read
        // and every value takes its default.
        if ((0x76fL & dirty) != 0L) {
            if ((dirty & 0x701L) != 0L) {
                ValidatedText password;
                if (actions != null) {
                    password = actions.observePassword();
                } else {
                    password = null;
                }
                if ((dirty & 0x601L) != 0L) {
                    MutableStateFlow passwordErrorFlow;
                    if (password != null) {
                        passwordErrorFlow = password.error;
                    } else {
                        passwordErrorFlow = null;
                    }
                    // Local id 0 must match case 0 in onFieldChange, which sets bit 0x1. Changing
                    // the id here without that case stops password error updates.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, passwordErrorFlow);
                    if (passwordErrorFlow != null) {
                        passwordError = (TextSource) passwordErrorFlow.getValue();
                    } else {
                        passwordError = null;
                    }
                    // True when there is no password error; it drives hintText's visibility.
                    passwordErrorHidden = passwordError == null;
                } else {
                    // These defaults never reach a view, because the apply step below checks the
                    // same mask.
                    passwordErrorHidden = false;
                    passwordError = null;
                }
                if ((dirty & 0x700L) != 0L) {
                    if (password != null) {
                        passwordText = password.text;
                    } else {
                        passwordText = null;
                    }
                    // Local id 8 ties this flow to bit 0x100, which is why the password text masks
                    // are 0x700 and 0x701.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, passwordText);
                    // The value is only read here; the include binds the flow itself.
                    if (passwordText != null) {
                        passwordText.getValue();
                    }
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
                passwordError = null;
                passwordErrorHidden = false;
            }
            if ((dirty & 0x604L) != 0L) {
                StateFlow<Boolean> inputValuesValidState;
                if (actions != null) {
                    inputValuesValidState = actions.observeInputValuesValid();
                } else {
                    inputValuesValidState = null;
                }
                // Local id 2 maps to bit 0x4, which matches the 0x604 mask used here and by the
                // enabled update below.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, inputValuesValidState);
                // safeUnbox turns a null value into false, so the confirm button is bound as
                // disabled when the state is missing.
                inputValuesValid = ViewDataBinding.safeUnbox(inputValuesValidState != null ? inputValuesValidState.getValue() : null);
            } else {
                inputValuesValid = false;
            }
            if ((0x660L & dirty) != 0L) {
                ValidatedText confirmPassword;
                if (actions != null) {
                    confirmPassword = actions.observeConfirmPassword();
                } else {
                    confirmPassword = null;
                }
                if ((dirty & 0x620L) != 0L) {
                    MutableStateFlow confirmPasswordErrorFlow;
                    if (confirmPassword != null) {
                        confirmPasswordErrorFlow = confirmPassword.error;
                    } else {
                        confirmPasswordErrorFlow = null;
                    }
                    // Local id 5 gives bit 0x20 and the text flow below uses id 6 for 0x40; with
                    // the view-model and full bits, they make up this block's 0x660 mask.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, confirmPasswordErrorFlow);
                    if (confirmPasswordErrorFlow != null) {
                        confirmPasswordError = (TextSource) confirmPasswordErrorFlow.getValue();
                    } else {
                        confirmPasswordError = null;
                    }
                } else {
                    confirmPasswordError = null;
                }
                if ((dirty & 0x640L) != 0L) {
                    if (confirmPassword != null) {
                        confirmPasswordText = confirmPassword.text;
                    } else {
                        confirmPasswordText = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, confirmPasswordText);
                    // The value is only read here; the include binds the flow itself.
                    if (confirmPasswordText != null) {
                        confirmPasswordText.getValue();
                    }
                } else {
                    confirmPasswordText = null;
                }
            } else {
                confirmPasswordError = null;
                confirmPasswordText = null;
            }
            // 0x60a covers the code error bit 0x2 and the code text bit 0x8, and each is also set
            // off by the view-model and full-invalidation bits.
            if ((0x60aL & dirty) != 0L) {
                ValidatedText code;
                if (actions != null) {
                    code = actions.observeOtp();
                } else {
                    code = null;
                }
                long codeErrorDirty = dirty & 0x602L;
                if (codeErrorDirty != 0L) {
                    MutableStateFlow codeErrorFlow;
                    if (code != null) {
                        codeErrorFlow = code.error;
                    } else {
                        codeErrorFlow = null;
                    }
                    // Local id 1 maps to bit 0x2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, codeErrorFlow);
                    if (codeErrorFlow != null) {
                        codeError = (TextSource) codeErrorFlow.getValue();
                    } else {
                        codeError = null;
                    }
                    // Example: any non-null TextSource error makes hasCodeError true, which shows
                    // errorText and picks the error border for the PIN items. A null error hides
                    // errorText and uses the plain border.
                    if (codeError != null) {
                        hasCodeError = true;
                    } else {
                        hasCodeError = false;
                    }
                    if (codeErrorDirty != 0L) {
                        dirty |= hasCodeError ? 4096L : 2048L;
                    }
                    // The drawable is resolved from the PIN view's context each time this branch
                    // runs.
                    codeBackground = AppCompatResources.getDrawable(verifyCode.getContext(),
                            hasCodeError ? R.drawable.shape_button_border_error : R.drawable.shape_button_border);
                } else {
                    codeError = null;
                    codeBackground = null;
                    hasCodeError = false;
                }
                if ((dirty & 0x608L) != 0L) {
                    MutableStateFlow codeTextFlow;
                    if (code != null) {
                        codeTextFlow = code.text;
                    } else {
                        codeTextFlow = null;
                    }
                    // Local id 3 maps to bit 0x8, so a code text emission redoes only this part of
                    // the code block and the setText below.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, codeTextFlow);
                    if (codeTextFlow != null) {
                        codeText = (String) codeTextFlow.getValue();
                    } else {
                        codeText = null;
                    }
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
                codeError = null;
                codeBackground = null;
                hasCodeError = false;
            }
        } else {
            // No tracked bit is dirty, so every value takes a default that the apply steps below
            // never use.
            codeText = null;
            passwordText = null;
            passwordError = null;
            passwordErrorHidden = false;
            codeError = null;
            codeBackground = null;
            inputValuesValid = false;
            hasCodeError = false;
            confirmPasswordText = null;
            confirmPasswordError = null;
        }
        // Each apply step uses the same mask as the block that computed its value, so a view is
        // touched only when its source changed.
        if ((0x604L & dirty) != 0L) {
            ViewCompatBindings.bindEnabled(btnConfirm, inputValuesValid);
        }
        if ((0x601L & dirty) != 0L) {
            newPasswordInput.setErrorText(passwordError);
            ViewCompatBindings.bindVisibility(hintText, passwordErrorHidden);
        }
        // Bit 0x400 comes only from invalidateAll and the initial -1, so the hints and the text
        // watcher are set once per full invalidation, not on every flow change.
        if ((0x400L & dirty) != 0L) {
            newPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_create_new_password));
            verifyPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_verify_password));
            // Passing codeWatcher as the inverse listener is what carries typed PIN text to
            // the view model.
            TextViewBindingAdapter.setTextWatcher(verifyCode, null, null, null, codeWatcher);
        }
        if ((0x700L & dirty) != 0L) {
            newPasswordInput.setTextState(passwordText);
        }
        if ((0x620L & dirty) != 0L) {
            verifyPasswordInput.setErrorText(confirmPasswordError);
        }
        if ((dirty & 0x640L) != 0L) {
            verifyPasswordInput.setTextState(confirmPasswordText);
        }
        if ((dirty & 0x602L) != 0L) {
            ImageTextBindingsKt.setText(errorText, codeError);
            ViewCompatBindings.bindVisibility(errorText, hasCodeError);
            PinViewBindings.setPinCodeItemBackground(verifyCode, codeBackground);
        }
        if ((dirty & 0x608L) != 0L) {
            // The adapter skips equal text, so pushing the flow value back does not loop through
            // codeWatcher.
            TextViewBindingAdapter.setText(verifyCode, codeText);
        }
        // The includes run their own pending bindings after this binding has updated their error
        // text, hints and text flows, so they pick up the new values in the same pass.
        ViewDataBinding.executeBindingsOn(newPasswordInput);
        ViewDataBinding.executeBindingsOn(verifyPasswordInput);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either include also counts, so the answer covers the whole screen.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (newPasswordInput.hasPendingBindings()) {
            return true;
        }
        if (verifyPasswordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any partly set bits; 0x400 on its own satisfies
            // every mask, so the next pass rebuilds everything.
            dirtyFlags = 1024L;
        }
        newPasswordInput.invalidateAll();
        verifyPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newPasswordInput.setLifecycleOwner(lifecycleOwner);
        verifyPasswordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 35 is handled. The view model is stored without a null check, and a
        // null one makes every branch in executeBindings fall back to null flows and defaults.
        if (35 == variableId) {
            viewModel = (ResetPasswordVerificationActions) variable;
            synchronized (this) {
                // Bit 0x200 is in every mask, so a new view model has all of its flows read again
                // and re-registered on the next pass.
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
