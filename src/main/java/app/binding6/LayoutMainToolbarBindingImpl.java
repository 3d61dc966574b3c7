/*
 * Concrete toolbar binding that finds the toolbar, logo, navigation icon and title by view id and
 * passes them to LayoutMainToolbarBinding. With no variables or observed fields, its dirty flag
 * only records whether a pass is pending, and a pass merely clears it.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.R;

/**
 * Toolbar layout with no bound variables; it only maps its views, and bindings never change them.
 */
public final class LayoutMainToolbarBindingImpl extends LayoutMainToolbarBinding {
    /**
     * Maps each view id to its slot index; filled once in the static block before any instance
     * maps its views.
     */
    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags;

    public LayoutMainToolbarBindingImpl(final DataBindingComponent root, final View rootView) {
        // Five slots: the root at 0 and four untagged views placed by viewIdIndex at 1 to 4.
        this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 5, null, LayoutMainToolbarBindingImpl.viewIdIndex));
    }

    private LayoutMainToolbarBindingImpl(final DataBindingComponent root, final View rootView, final Object[] bindings) {
        // Slots follow viewIdIndex: 1 toolbar, 2 logo, 3 navigation, 4 title. The superclass takes
        // them in its own order, with the toolbar last.
        super(root, rootView, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (Toolbar) bindings[1]);
        // Nonzero only until invalidateAll, below, replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
        // No observable is ever registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; a pass only clears the pending flag set by invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 1);
        LayoutMainToolbarBindingImpl.viewIdIndex.put(R.id.img_logo, 2);
        LayoutMainToolbarBindingImpl.viewIdIndex.put(R.id.img_navigation, 3);
        LayoutMainToolbarBindingImpl.viewIdIndex.put(R.id.lbl_title, 4);
    }
}
