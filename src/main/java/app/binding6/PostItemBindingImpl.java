/*
 * Concrete post item binding that resolves the root and four id-tagged views and passes them to
 * PostItemBinding. The constructor maps views, flags the binding dirty and requests a rebind; with
 * no variables, executeBindings only clears that flag, and setVariable accepts any id.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.solleno.hoya.R;

public final class PostItemBindingImpl extends PostItemBinding {

    /**
     * img_post, lbl_title, lbl_content and lbl_time take slots 1 to 4, and slot 0 is the root, so
     * mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_post, 1);
        sViewsWithIds.put(R.id.lbl_title, 2);
        sViewsWithIds.put(R.id.lbl_content, 3);
        sViewsWithIds.put(R.id.lbl_time, 4);
    }

    public long mDirtyFlags;

    public PostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // Slot order differs from argument order: avatar is binds[1], root binds[0], content
        // binds[3], time binds[4], title binds[2]; changing the id table means updating these
        // indices.
        super(bindingComponent, root,
                (CircleImageView) binds[1],
                (ConstraintLayout) binds[0],
                (AppCompatTextView) binds[3],
                (AppCompatTextView) binds[4],
                (AppCompatTextView) binds[2]
        );
        // Sets every bit, though invalidateAll below overwrites it with 1.
        mDirtyFlags = -1L;
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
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
            // Any nonzero flag, including the initial 1, means a rebind is still due.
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
