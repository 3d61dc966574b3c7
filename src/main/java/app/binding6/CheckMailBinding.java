/*
 * Binds the check-mail screen to an EmailViewModel, showing an included input form, an error label
 * and a continue button. The email's error and text StateFlows are observed as fields 0 and 1;
 * their emissions set dirty bits 1 and 2, a new model sets bit 4 and invalidateAll sets bit 8.
 * executeBindings takes and clears the bits under the lock, refreshes only the views tied to them
 * and then rebinds the include. The include also shares this binding's invalidation, pending state
 * and lifecycle owner.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import account.EmailViewModel;
import app.binding3.AbstractFormBinding;
import app.binding5.ViewCompatBindings;
import app.validation.ValidatedText;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;
import vn.com.solleno.hoya.R;

public final class CheckMailBinding extends ActionBinding {
    /**
     * Seven binding slots; the linear container at slot 1 hosts the layout_input include, whose
     * binding lands in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views reached only by id; the two labels take slots 5 and 6 of the mapped array.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final AbstractFormBinding layoutInput;
    public final AppCompatTextView textError;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"layout_input"}, new int[]{4}, new int[]{R.layout.layout_input});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.label_check_mail, 5);
        sparseIntArray.put(R.id.label_sign_in, 6);
    }

    public CheckMailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    // Views are resolved first so they can be handed to the superclass constructor.
    private CheckMailBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        // Slot 3 is the continue button and slot 6 the sign-in label, both handed to the
        // superclass.
        super(component, view, (AppCompatButton) mapBindings[3], (AppCompatTextView) mapBindings[6]);
        this.dirtyFlags = -1;
        this.btnContinue.setTag((Object) null);
        ((NestedScrollView) mapBindings[0]).setTag((Object) null);
        ((LinearLayoutCompat) mapBindings[1]).setTag((Object) null);
        AbstractFormBinding abstractFormBinding = (AbstractFormBinding) mapBindings[4];
        this.layoutInput = abstractFormBinding;
        setContainedBinding(abstractFormBinding);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[2];
        this.textError = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 set above with bit 8, so the first executeBindings runs every branch,
        // including the hint.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving during the rest of
            // the method sets fresh bits and causes another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailViewModel model = this.mActionModel;
        // Mask 15 is any of the four input bits; 13 leaves out the text bit and 14 leaves out the
        // error bit.
        long changedFlags = dirtyFlags2 & 15;
        MutableStateFlow<String> emailText = null;
        boolean isVisible = false;
        ValidatedText email;
        boolean hasNoError;
        TextSource emailError;
        String emailValue;
        if (changedFlags != 0) {
            if (model != null) {
                email = model.getEmail();
            } else {
                email = null;
            }
            MutableStateFlow<TextSource> emailErrorFlow;
            if (email != null) {
                emailErrorFlow = email.error;
            } else {
                emailErrorFlow = null;
            }
            // Re-registering slot 0 on each pass moves observation to the current model's error
            // flow, or drops it when the model or email is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emailErrorFlow);
            if (emailErrorFlow != null) {
                emailError = emailErrorFlow.getValue();
            } else {
                emailError = null;
            }
            // The error label is shown only when an error exists and bit 1, 4 or 8 triggered this
            // pass.
            isVisible = (dirtyFlags2 & 13) != 0 && emailError != null;
            hasNoError = emailError == null;
            // 32 marks that the email text decides the button state, 16 that it does not
            if (changedFlags != 0) {
                if (hasNoError) {
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            // The text is read here only for bits 2, 4 or 8; after an error-only change (bits ==
            // 1) it stays null at this point.
            if ((dirtyFlags2 & 14) != 0) {
                if (email != null) {
                    emailText = email.text;
                } else {
                    emailText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailText);
                emailValue = emailText != null ? emailText.getValue() : null;
            } else {
                emailValue = null;
            }
        } else {
            hasNoError = false;
            email = null;
            emailValue = null;
            emailError = null;
        }
        boolean isText;
        // With no error the text flow is read again, so even an error-only change sees the current
        // text when deciding the button.
        if ((dirtyFlags2 & 32) != 0) {
            if (email != null) {
                emailText = email.text;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailText);
            if (emailText != null) {
                emailValue = emailText.getValue();
            }
            // isText is false only for an empty string; a null value yields true.
            isText = !(emailValue != null ? emailValue.isEmpty() : false);
        } else {
            isText = false;
        }
        long bindFlags = dirtyFlags2 & 15;
        // Example: no error and text "a@b" give true; any error, or text "", gives false and
        // disables the button.
        boolean isEnable1 = bindFlags != 0 ? hasNoError ? isText : false : false;
        if (bindFlags != 0) {
            ViewCompatBindings.bindEnabled(this.btnContinue, isEnable1);
        }
        if ((dirtyFlags2 & 8) != 0) {
            this.layoutInput.setHint(getRoot().getResources().getString(R.string.hint_enter_email));
        }
        if ((dirtyFlags2 & 14) != 0) {
            // Hands over the flow rather than its value; a null model passes null.
            this.layoutInput.setTextState(emailText);
        }
        if ((dirtyFlags2 & 13) != 0) {
            // Trace for an error emission: bits == 1 with a non-null error, so the label text and
            // visibility update here while the text branch was skipped.
            ImageTextBindingsKt.setText(this.textError, emailError);
            ViewCompatBindings.bindVisibilityInvisible(this.textError, isVisible);
        }
        ViewDataBinding.executeBindingsOn(this.layoutInput);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.layoutInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    // Field 1 is the email text flow; only fieldId 0, a whole-value change, marks
                    // it dirty and returns true to request a rebind.
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 35 is accepted; any other id returns false, telling the caller it was
        // not set.
        if (35 != i) {
            return false;
        }
        this.mActionModel = (EmailViewModel) obj;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both flows from the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
        return true;
    }
}
