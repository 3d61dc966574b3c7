/*
 * Concrete refresh list binding that resolves a SwipeRefreshLayout root and one RecyclerView by id
 * and passes them to RefreshListBinding. The constructor maps views, flags the binding dirty and
 * requests a rebind. Executing bindings only clears the flag, and setVariable accepts any id.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.solleno.hoya.R;

public final class RefreshListBindingImpl extends RefreshListBinding {

    /**
     * Only rec_item is mapped, to slot 1; slot 0 is the root, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_item, 1);
    }

    public long mDirtyFlags;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // binds[0] is the root, so the layout root must be a SwipeRefreshLayout for this cast to
        // succeed.
        super(bindingComponent, root,
                (RecyclerView) binds[1],
                (SwipeRefreshLayout) binds[0]
        );
        // Sets every bit, though invalidateAll below overwrites it with 1.
        mDirtyFlags = -1L;
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all the data
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag, such as the 1 set by invalidateAll, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Executes the bindings in a batch
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
