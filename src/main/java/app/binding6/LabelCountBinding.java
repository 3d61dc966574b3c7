/*
 * Binds a layout holding one label view, which is handed to the parent TitleBinding, and has no
 * bound variables or observed fields. Construction maps the views, clears the root's tag, marks
 * the binding dirty and schedules a rebind. The rebind only resets the dirty flags, because there
 * is nothing to bind.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.R;

public final class LabelCountBinding extends TitleBinding {
    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags;

    public LabelCountBinding(final DataBindingComponent root, final View rootView) {
        // Two slots are mapped: the id table puts label_count in slot 1, and slot 0 holds the
        // FrameLayout whose tag is cleared.
        this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 2, null, LabelCountBinding.viewIdIndex));
    }

    private LabelCountBinding(final DataBindingComponent root, final View rootView, final Object[] bindings) {
        super(root, rootView, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag((Object) null);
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
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.label_count, 1);
    }
}
