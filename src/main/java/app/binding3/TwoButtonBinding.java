/*
 * Concrete binding for the two-button confirm dialog. setState stores a ConfirmRequest, sets bit
 * 0x1 and schedules a rebind; executeBindings copies the request's title, message, positive and
 * negative texts into the views. The message and each button are shown only when their text is
 * non-null, while the title is written without any visibility change. Bit 0x2 marks full
 * invalidation from the constructor, and the shared mask is read and written only under
 * synchronized (this).
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding5.ViewCompatBindings;
import ui.model.ConfirmRequest;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

public final class TwoButtonBinding extends AbstractTwoButtonBinding  {


    /**
     * All bits are set initially; the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1;

    public TwoButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped slots: root ConstraintLayout at 0, message at 1, title at 2, positive button
        // at 3, negative button at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }




    @Override
    public void setState(@Nullable ConfirmRequest state) {

        this.state = state;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear in one locked step; later setState calls set fresh bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ConfirmRequest state = this.state;
        boolean positiveVisible = false;
        boolean negativeVisible = false;
        boolean messageVisible = false;
        TextSource title = null;
        TextSource message = null;
        TextSource negative = null;
        TextSource positive = null;


        // 0x3 is the state bit or the full bit; with a null request every text is null and every
        // visibility flag is false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                title = state.getTitle();
                message = state.getMessage();
                positive = state.getPositive();
                negative = state.getNegative();
            }

            // For example, a request with a title and positive text but no message or negative
            // text shows the title and the positive button, and hides the message and the negative
            // button.
            messageVisible = message != null;
            positiveVisible = positive != null;
            negativeVisible = negative != null;

        }


        if ((dirtyFlags & 0x3L) != 0) {
            ImageTextBindingsKt.setText(positiveButton, positive);
            ViewCompatBindings.bindVisibility(positiveButton, positiveVisible);
        }
        // Uses the same mask as the block above, so the two blocks always run together.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageTextBindingsKt.setText(negativeButton, negative);
            ViewCompatBindings.bindVisibility(negativeButton, negativeVisible);
            ImageTextBindingsKt.setText(titleText, title);
            ImageTextBindingsKt.setText(messageText, message);

            ViewCompatBindings.bindVisibility(messageText, messageVisible);
            }



    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x2 alone is enough because every check uses mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the state variable's id; any other id returns false.
        if (28 == variableId) {
            setState((ConfirmRequest) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }
}
