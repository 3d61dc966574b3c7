/*
 * Keeps a sign-up form in step with an EmailInputViewModel. The view model's email holds an error
 * flow and a text flow, which executeBindings registers in observable slots 0 and 1 so that their
 * emissions come back through onFieldChange as dirty bits. Setting the view model, a flow change
 * or invalidateAll each puts a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits and pushes the error text, the error
 * visibility, the primary button's enabled state and the text flow to the views. The included
 * input layout is invalidated, given the lifecycle owner and executed together with this binding,
 * and clicks come back through onClick by listener id.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.AbstractFormBinding;
import app.binding5.ViewCompatBindings;
import app.datastore.ClickBindingsKt;
import app.validation.ValidatedText;
import di3.EmailInputViewModel;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;
import vn.com.solleno.hoya.R;

/**
 * Binds an email field, its error text and two click targets to an EmailInputViewModel. Dirty
 * bits: 0x1 error changed, 0x2 text changed, 0x4 view model replaced, 0x8 full rebind; 0x10 and
 * 0x20 exist only on the local copy in executeBindings.
 */
public final class FragmentSignUpBinding extends ActionButtonsBinding implements ClickListener.Listener {
    /**
     * Declares that the view at binding index 1 includes layout_input, and that its binding lands
     * at index 5 of the six-slot array that mapBindings returns.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Listener id 1; it is attached to buttonPrimary on a full rebind.
     */
    public final ClickListener clickListenerFirst;
    public final AbstractFormBinding layoutInput;
    public final AppCompatTextView textError;
    /**
     * Listener id 2; it is attached to labelSignIn on a full rebind.
     */
    public final ClickListener clickListenerSecond;
    /**
     * Guarded by the object lock. Setters and field changes OR bits in, invalidateAll assigns 8,
     * and only executeBindings clears it.
     */
    public long dirtyFlags;

    static {
        (includedLayouts = new IncludedLayouts(6)).setIncludes(1, new String[]{"layout_input"}, new int[]{5}, new int[]{R.layout.layout_input});
    }

    public FragmentSignUpBinding(final DataBindingComponent component, final View rootView) {
        // Array slots: 0 the scroll root, 1 the linear container, 2 the error text, 3 and 4 the
        // two click views, 5 the included input binding. No extra id map is passed.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, FragmentSignUpBinding.includedLayouts, null));
    }

    private FragmentSignUpBinding(final DataBindingComponent component, final View rootView, final Object[] bindings) {
        super(component, rootView, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[4]);
        // All bits are set until invalidateAll at the end of the constructor replaces them with
        // the full-rebind bit 8.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.buttonPrimary.setTag((Object) null);
        this.labelSignIn.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ((LinearLayoutCompat) bindings[1]).setTag((Object) null);
        // Ties the included binding to this one; hasPendingBindings, invalidateAll and
        // setLifecycleOwner below also forward to it.
        setContainedBinding(this.layoutInput = (AbstractFormBinding) bindings[5]);
        this.textError = (AppCompatTextView) bindings[2];
        this.textError.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(rootView);
        // Ids 1 and 2 must match the cases in onClick.
        this.clickListenerFirst = new ClickListener((ClickListener.Listener) this, 1);
        this.clickListenerSecond = new ClickListener((ClickListener.Listener) this, 2);
        // Queues the first pass with bit 8, so every branch of executeBindings runs once.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (this.layoutInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: earlier bits can be dropped because 0x8
            // already passes the 0xF, 0xE and 0xD masks and the full-rebind test.
            this.dirtyFlags = 8;
        }
        // The included layout is invalidated as well, so its state is fully rebound in the pass
        // that follows.
        this.layoutInput.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        boolean var;
        // Local field ids are the registration slots from executeBindings: 0 is the error flow and
        // 1 is the text flow. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                var = this.onChangeViewModelEmailError((StateFlow<TextSource>) object, fieldId);
                break;
            case 1:
                var = this.onChangeViewModelEmailText((MutableStateFlow<String>) object, fieldId);
                break;
            default:
                var = false;
        }
        return var;
    }

    private boolean onChangeViewModelEmailError(
            final StateFlow<TextSource> viewModelEmailError, final int fieldId) {
        // Only field id 0, a change of the flow's whole value, is taken. Returning true asks for a
        // rebind, and false ignores the event.
        final boolean fieldId2 = fieldId == 0;
        boolean var;
        if (fieldId2) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                var = true;
            }
        } else {
            var = false;
        }
        return var;
    }

    private boolean onChangeViewModelEmailText(
            final MutableStateFlow<String> viewModelEmailText, final int fieldId) {
        // Same rule as the error handler, but it sets 0x2, so the text branch (mask 0xE) reruns
        // while the error view update (mask 0xD) is skipped.
        final boolean fieldId2 = fieldId == 0;
        boolean var;
        if (fieldId2) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                var = true;
            }
        } else {
            var = false;
        }
        return var;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes under the same owner.
        this.layoutInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Variable id 35 is the view model; no other id is accepted.
        final boolean viewModelVariableId = 35 == variableId;
        boolean var;
        if (viewModelVariableId) {
            // The view model itself is not observed; only the flows read from it in
            // executeBindings are.
            this.viewModel = (EmailInputViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            // Reports id 35 to observers of this binding, then schedules executeBindings.
            this.notifyPropertyChanged(35);
            super.requestRebind();
            var = true;
        } else {
            var = false;
        }
        return var;
    }

    @Override
    public final void onClick(final int id, final View view) {
        // Id 1 comes from buttonPrimary and signs up, id 2 from labelSignIn and goes to sign-in; a
        // null view model makes either click do nothing.
        switch (id) {
            case 1:
                final EmailInputViewModel viewModel2 = this.viewModel;
                final boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onSignUpClicked();
                    break;
                }
                break;
            case 2:
                final EmailInputViewModel viewModel3 = this.viewModel;
                final boolean viewModelJavaLangObjectNull3 = viewModel3 != null;
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.navigateToSignIn();
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EmailInputViewModel viewModel = this.viewModel;
        // Bits 0x1 to 0x8 are the real changes. 0x10 and 0x20 are never in the stored field, only
        // in this local copy.
        final long changedFlags = dirtyFlags & 0xF;
        boolean hasText = true;
        boolean buttonEnabled = false;
        ValidatedText email;
        boolean errorVisible;
        boolean noError;
        TextSource error;
        String text;
        MutableStateFlow textFlow;
        if (changedFlags != 0) {
            // A missing view model or email makes both flows null. That registers null in slots 0
            // and 1 and yields a null error and a null text.
            if (viewModel != null) {
                email = viewModel.getEmail();
            } else {
                email = null;
            }
            MutableStateFlow errorFlow;
            if (email != null) {
                errorFlow = email.error;
            } else {
                errorFlow = null;
            }
            // Slot 0 must stay the error flow and slot 1 the text flow, matching onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorFlow);
            if (errorFlow != null) {
                error = (TextSource) errorFlow.getValue();
            } else {
                error = null;
            }
            // The error text shows only when an error value exists; noError also gates the button
            // below.
            errorVisible = (dirtyFlags & 0xD) != 0 && error != null;
            noError = error == null;

            // 0x20 marks that there is no error, so the entered text decides the button state
            if (changedFlags != 0) {
                if (noError) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // 0xE covers the text bit, a new view model or a full rebind.
            if ((dirtyFlags & 0xE) != 0) {
                if (email != null) {
                    textFlow = email.text;
                } else {
                    textFlow = null;
                }
                // Slot 1 now tracks the current text flow, so its emissions arrive as local field
                // 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, textFlow);
                text = textFlow != null ? (String) textFlow.getValue() : null;
            } else {
                text = null;
                textFlow = null;
            }
        } else {
            // With none of the bits 0x1 to 0x8 set, every later mask test fails, so these reset
            // values are never pushed to a view.
            errorVisible = false;
            noError = false;
            email = null;
            text = null;
            error = null;
            textFlow = null;
        }

        // When an error is present the text is not re-read and hasText stays false.
        if ((dirtyFlags & 0x20) != 0) {
            // On an error-only change (0x1) the 0xE branch above is skipped, so this is where the
            // text is read when there is no error. With a null email, textFlow keeps the null set
            // above.
            if (email != null) {
                textFlow = email.text;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, textFlow);
            // Check thử người dùng đã nhập dữ liệu chưa
            if ((textFlow != null ? (String) textFlow.getValue() : text) == null) {
                // Only a null text counts as no input; an empty string still leaves hasText true.
                hasText = false;
            }
        } else {
            hasText = false;
        }
        // Equals changedFlags, because only bits above 0x8 were added to the local copy since.
        final long changedFlagsAfter = dirtyFlags & 0xF;
        // Example: no error and text "a" enables the button; any error value disables it whatever
        // the text.
        if (changedFlagsAfter != 0 && noError) {
            buttonEnabled = hasText;
        }

        // Click handlers and hint are set only on a full rebind.
        if ((dirtyFlags & 0x8) != 0) {
            //Click handlers for the primary button and the sign-in label
            ClickBindingsKt.setOnSafeClick(this.buttonPrimary, this.clickListenerFirst);
            ClickBindingsKt.setOnSafeClick(this.labelSignIn, this.clickListenerSecond);
            // The hint string is looked up from the root view's resources on each full rebind.
            this.layoutInput.setHint(this.getRoot().getResources().getString(R.string.hint_enter_email));
        }
        if (changedFlagsAfter != 0) {
            //Enable the button only when there is no error and text is set
            ViewCompatBindings.bindEnabled(this.buttonPrimary, buttonEnabled);
        }

        if ((dirtyFlags & 0xE) != 0) {
            // Passes the text flow, possibly null, to the included layout.
            this.layoutInput.setTextState(textFlow);
        }
        // Mask 0xD leaves out a text-only change (0x2): typing does not touch the error text or
        // its visibility.
        if ((dirtyFlags & 0xD) != 0) {
            ImageTextBindingsKt.setText(this.textError, error);
            //Show the error text only when there is an error
            ViewCompatBindings.bindVisibilityInvisible(this.textError, errorVisible);
        }
        // Runs the included binding last, so the hint and text state set above take effect in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.layoutInput);
    }
}
