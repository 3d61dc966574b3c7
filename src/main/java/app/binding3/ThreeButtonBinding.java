/*
 * Concrete binding for the three-button dialog. setState stores a ConfirmRequest, sets bit 0x1 and
 * schedules a rebind; executeBindings writes the request's positive, neutral and negative texts
 * onto the first, second and third buttons. Bit 0x2 marks full invalidation, which the constructor
 * sets for the first pass, and every access to the mask is synchronized on the binding.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.model.ConfirmRequest;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

public final class ThreeButtonBinding extends AbstractThreeButtonBinding  {


    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1;

    public ThreeButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped slots: the root LinearLayoutCompat at 0, then the buttons at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 2 is firstButton, slot 3 is secondButton and
        // slot 1 is thirdButton.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[1]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);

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
            // Reads and clears in one locked step, so a concurrent setState is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        ConfirmRequest state = this.state;
        TextSource neutral = null;
        TextSource negative = null;
        TextSource positive = null;


        // 0x3 is the state bit or the full bit; a null request leaves all three texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                positive = state.getPositive();
                negative = state.getNegative();
                neutral = state.getNeutral();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The second button takes the neutral text and the third takes the negative text.
            // Visibility is not touched in this pass.
            ImageTextBindingsKt.setText(firstButton, positive);
            ImageTextBindingsKt.setText(secondButton, neutral);
            ImageTextBindingsKt.setText(thirdButton, negative);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object objectRef, int field) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the state variable's id; other ids return false.
        if (28 == variableId) {
            setState((ConfirmRequest) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
