/*
 * Concrete binding for a layout whose single mapped view is a RecyclerView, with no variables or
 * observed fields. The constructor maps that view, clears its tag, sets the root tag and calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings then only clears
 * the flags.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleRecyclerBinding extends RecyclerBinding {

    public long dirtyFlags;

    public SimpleRecyclerBinding(final DataBindingComponent root, final View rootView) {
        // One slot and no id table: slot 0 is cast to the RecyclerView and passed up to
        // RecyclerBinding.
        super(root, rootView, (RecyclerView) ViewDataBinding.mapBindings(root, rootView, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
