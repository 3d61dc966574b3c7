/*
 * Keeps the change-password form in step with a ChangePasswordContract: it reads the new and
 * verify ValidatedText states and the inputs-valid flow, and pushes text, errors, hint visibility
 * and button enablement into the views and the two included input bindings. Each watched flow is
 * registered under a local field slot. When a flow emits, onFieldChange sets that slot's dirty
 * bit, and the library later calls executeBindings. executeBindings swaps out the whole bit set
 * under the lock, recomputes only the values whose masks match, and then flushes the included
 * bindings.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.AbstractTextInputBinding;
import app.binding5.ViewCompatBindings;
import app.dialog.ChangePasswordContract;
import app.validation.ValidatedText;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.TextSource;
import vn.com.solleno.hoya.R;

/**
 * Binds the change-password screen: two included password inputs, a hint text and a submit button,
 * driven by a ChangePasswordContract. Dirty bits: 0x1 new-password error, 0x2 submit-enabled, 0x8
 * verify error, 0x10 verify text, 0x40 new-password text, 0x80 view model replaced, 0x100 full
 * rebind.
 */
public final class PasswordSetupBinding extends FragmentChangePasswordBinding {

    /**
     * Seven binding slots in all. Index 1, the LinearLayoutCompat, hosts two layout_input_password
     * includes, which land in slots 4 and 5.
     */
    public static final IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Views with an id but no binding expressions; btn_cancel is mapped to slot 6 so the base
     * constructor can receive it.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts as all ones before construction; the constructor's invalidateAll then replaces it
     * with 0x100 alone.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = new IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{ "layout_input_password", "layout_input_password" }, new int[]{ 4, 5 }, new int[]{ R.layout.layout_input_password, R.layout.layout_input_password });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_cancel, 6);
    }

    public PasswordSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-entry array, using the two tables to
        // place each view and included binding at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private PasswordSetupBinding(DataBindingComponent bindingComponent, View root, Object[] arr) {
        // Slot order here is fixed by the tables above: 6 cancel, 3 submit, 4/5 inputs, 2 hint
        // text.
        super(bindingComponent, root, (AppCompatButton) arr[6], (AppCompatButton) arr[3],
                (AbstractTextInputBinding) arr[4], (AbstractTextInputBinding) arr[5], (AppCompatTextView) arr[2]);
        // The tag marked this view for mapBindings and is not needed once the array is built, so
        // it is cleared; the same applies to the other setTag(null) calls.
        this.btnConfirm.setTag(null);
        // Registers each included binding as a child of this one, so it follows this binding's
        // lifecycle and pending state.
        setContainedBinding(this.newPasswordInput);
        setContainedBinding(this.verifyPasswordInput);
        this.hintText.setTag(null);
        ((NestedScrollView) arr[0]).setTag(null);
        ((LinearLayoutCompat) arr[1]).setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        this.setRootTag(root);
        // Forces a first full pass; without it, hints and flow registrations would never be set
        // up.
        this.invalidateAll();
    }

    /**
     * Only variable id 35, the view model, is accepted; any other id returns false and changes
     * nothing. Setting it raises 0x80, which every mask in executeBindings includes, so all flows
     * are re-read and re-registered against the new model.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean dirty;
        if (35 == variableId) {
            this.viewModel = (ChangePasswordContract) value;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            dirty = true;
        } else {
            dirty = false;
        }
        return dirty;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included inputs observe their own flows, so they receive the same owner; without it
        // their updates would not reach their views.
        super.setLifecycleOwner(owner);
        this.newPasswordInput.setLifecycleOwner(owner);
        this.verifyPasswordInput.setLifecycleOwner(owner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x100 is part of every mask tested in
            // executeBindings.
            this.dirtyFlags = 0x100L;
        }
        this.newPasswordInput.invalidateAll();
        this.verifyPasswordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding has
        // pending work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateStateFlowRegistration: 0 is the
        // new-password error, 1 submit enabled, 3 the verify error, 4 the verify text and 6 the
        // new-password text. Slots 2 and 5 are routed to the included-binding handlers.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeNewPasswordError((StateFlow<?>) object, fieldId);
            case 1:
                return this.onChangeSubmitEnabled((StateFlow<?>) object, fieldId);
            case 2:
                return this.onChangeViewModelRightInputBinding((AbstractTextInputBinding) object, fieldId);
            case 3:
                return this.onChangeVerifyPasswordError((StateFlow<?>) object, fieldId);
            case 4:
                return this.onChangeVerifyPasswordText((MutableStateFlow) object, fieldId);
            case 5:
                return this.onChangeViewModelRightInputBinding2((AbstractTextInputBinding) object, fieldId);
            case 6:
                return this.onChangeNewPasswordText((MutableStateFlow) object, fieldId);
        }
    }

    private boolean onChangeVerifyPasswordText(MutableStateFlow signalObserver, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is what a flow emission
        // reports. Returning true asks the library to schedule a rebind, and the same pattern
        // holds for every handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewPasswordError(StateFlow<?> signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightInputBinding(AbstractTextInputBinding signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(StateFlow<?> signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVerifyPasswordError(StateFlow<?> signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewPasswordText(MutableStateFlow signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightInputBinding2(AbstractTextInputBinding signalObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking the bits and zeroing them under one lock means a flow that emits during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangePasswordContract viewModel = this.viewModel;
        boolean errorHidden;
        MutableStateFlow newPasswordText;
        boolean submitEnabled;
        MutableStateFlow verifyPasswordText;
        TextSource verifyError;
        TextSource newPasswordError;
        // 0x1db is the union of every mask used below, so a pass that only touches the 0x4 or 0x20
        // bits skips all recomputation. A value that is not recomputed gets a default, but each
        // view setter is guarded by the same mask, so those defaults never reach a view.
        if ((dirty & 0x1dbL) != 0L) {
            // 0x1c1 is new-password error, new-password text, model replaced or full rebind. For
            // example, with dirty equal to 0x40 this branch runs, 0x181 misses and 0x1c0 matches,
            // so only setTextState is called later.
            if ((dirty & 0x1c1L) != 0L) {
                ValidatedText newPassword;
                if (viewModel != null) {
                    newPassword = viewModel.getPasswordState();
                } else {
                    newPassword = null;
                }
                if ((dirty & 0x181L) != 0L) {
                    MutableStateFlow errorFlow;
                    if (newPassword != null) {
                        errorFlow = newPassword.error;
                    } else {
                        errorFlow = null;
                    }
                    // Moves slot 0's observation to the current error flow, or drops it when the
                    // flow is null, so later emissions come back through onFieldChange case 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorFlow);
                    if (errorFlow != null) {
                        newPasswordError = (TextSource) errorFlow.getValue();
                    } else {
                        newPasswordError = null;
                    }
                    // True only when the new password has no error; the hint text's visibility
                    // follows it.
                    errorHidden = newPasswordError == null;
                } else {
                    errorHidden = false;
                    newPasswordError = null;
                }
                if ((dirty & 0x1c0L) != 0L) {
                    if (newPassword != null) {
                        newPasswordText = newPassword.text;
                    } else {
                        newPasswordText = null;
                    }
                    // Slot 6 watches the new-password text flow. The flow object itself, not its
                    // value, is handed to the included input.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, newPasswordText);
                    if (newPasswordText != null) {
                        String newPasswordValue = (String) newPasswordText.getValue();
                    }
                } else {
                    newPasswordText = null;
                }
            } else {
                newPasswordText = null;
                newPasswordError = null;
                errorHidden = false;
            }
            if ((dirty & 0x182L) != 0L) {
                StateFlow<Boolean> submitEnabledFlow;
                if (viewModel != null) {
                    submitEnabledFlow = viewModel.getInputValuesValid();
                } else {
                    submitEnabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, submitEnabledFlow);
                // safeUnbox turns a missing flow or a null value into false, so the button stays
                // disabled when there is no view model.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlow != null ? submitEnabledFlow.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirty & 0x198L) != 0L) {
                ValidatedText verifyPassword;
                if (viewModel != null) {
                    verifyPassword = viewModel.getConfirmPasswordState();
                } else {
                    verifyPassword = null;
                }
                if ((dirty & 0x188L) != 0L) {
                    MutableStateFlow errorFlow;
                    if (verifyPassword != null) {
                        errorFlow = verifyPassword.error;
                    } else {
                        errorFlow = null;
                    }
                    // Slot 3 tracks the verify error. It is recomputed on 0x188, which is verify
                    // error, model replaced or full rebind.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, errorFlow);
                    if (errorFlow != null) {
                        verifyError = (TextSource) errorFlow.getValue();
                    } else {
                        verifyError = null;
                    }
                } else {
                    verifyError = null;
                }
                if ((dirty & 0x190L) != 0L) {
                    if (verifyPassword != null) {
                        verifyPasswordText = verifyPassword.text;
                    } else {
                        verifyPasswordText = null;
                    }
                    // Slot 4 tracks the verify text flow. It is re-registered on 0x190, which is
                    // verify text, model replaced or full rebind.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, verifyPasswordText);
                    if (verifyPasswordText != null) {
                        String verifyPasswordValue = (String) verifyPasswordText.getValue();
                    }
                } else {
                    verifyPasswordText = null;
                }
            } else {
                verifyError = null;
                verifyPasswordText = null;
            }
        } else {
            verifyError = null;
            newPasswordText = null;
            submitEnabled = false;
            newPasswordError = null;
            verifyPasswordText = null;
            errorHidden = false;
        }
        if ((dirty & 0x182L) != 0L) {
            ViewCompatBindings.bindEnabled(this.btnConfirm, submitEnabled);
        }
        if ((dirty & 0x181L) != 0L) {
            this.newPasswordInput.setErrorText(newPasswordError);
            ViewCompatBindings.bindVisibility(this.hintText, errorHidden);
        }
        // The hint strings depend on no variable, so they are set only on a full rebind.
        if ((dirty & 0x100L) != 0L) {
            this.newPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_create_new_password));
            this.verifyPasswordInput.setHint(getRoot().getResources().getString(R.string.hint_verify_password));
        }
        if ((dirty & 0x1c0L) != 0L) {
            this.newPasswordInput.setTextState(newPasswordText);
        }
        if ((dirty & 0x188L) != 0L) {
            this.verifyPasswordInput.setErrorText(verifyError);
        }
        if ((dirty & 0x190L) != 0L) {
            this.verifyPasswordInput.setTextState(verifyPasswordText);
        }
        // Runs after the setters above so the included inputs bind the values they were just given
        // during this same pass.
        ViewDataBinding.executeBindingsOn(this.newPasswordInput);
        ViewDataBinding.executeBindingsOn(this.verifyPasswordInput);
    }
}
