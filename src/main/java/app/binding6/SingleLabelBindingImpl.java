/*
 * Binds a layout whose root is itself the only mapped view, a text view. mapBindings with one slot
 * and no id table returns just the root, which becomes the title view. Construction clears its
 * tag, registers the binding on the root and flags a rebind, and that rebind only clears
 * dirtyFlags.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleLabelBindingImpl extends TitleBinding  {

    /**
     * All bits are set until invalidateAll leaves 0x1.
     */
    public long dirtyFlags = -1;

    public SingleLabelBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Slot 0 is the root, so the root must be an AppCompatTextView or the cast throws.
        super(bindingComponent, root, (AppCompatTextView) mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        titleView.setTag((Object) null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
