/*
 * Binds a comment "load more" row whose layout has a divider, a comment label and a load-more
 * label, keeping only the load-more label as the typed view handed to CommentLoadMoreBindingBase.
 * The public constructor resolves views by id with mapBindings, then marks the binding dirty and
 * requests a rebind. No variables or observed fields exist, so executeBindings only clears the
 * dirty flag.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CommentLoadMoreBindingBase;

import vn.com.solleno.hoya.R;

public final class CommentLoadMoreBinding extends CommentLoadMoreBindingBase {
    /**
     * Maps view ids to slots in the binds array; slot 0 is the root, so mapBindings is asked for 4
     * slots (root plus three ids).
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.label_comment, 2);
        sViewsWithIds.put(R.id.label_comment_loadmore, 3);
    }
    /**
     * Pending-rebind flag: 1 after invalidateAll, 0 after executeBindings.
     */
    public long mDirtyFlags;

    public CommentLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * binds[3] is label_comment_loadmore per sViewsWithIds; the divider and label_comment slots
     * are resolved but not kept.
     */
    private CommentLoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root,
                (AppCompatTextView) binds[3]
        );
        mDirtyFlags = -1L;
        ((ConstraintLayout) binds[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the flag and
            // hasPendingBindings then reports false.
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
