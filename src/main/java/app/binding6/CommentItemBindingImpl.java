/*
 * Concrete binding for the comment row: it finds the row's views through mapBindings and hands
 * them to AbstractCommentItemBinding. It has no variables, so the rebind cycle only moves a dirty
 * flag: invalidateAll sets it and requests a frame, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.solleno.hoya.R;

public final class CommentItemBindingImpl extends AbstractCommentItemBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 holds the root, which has no entry
     * here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets 1 and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.img_avatar, 1);
        viewIds.put(R.id.label_author, 2);
        viewIds.put(R.id.img_options, 3);
        viewIds.put(R.id.label_comment, 4);
        viewIds.put(R.id.label_time, 5);
    }

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // The array length 6 covers slot 0 plus the five ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                ((CircleImageView) bindings[1]),
                ((AppCompatImageView) bindings[3]),
                ((AppCompatTextView) bindings[2]),
                ((AppCompatTextView) bindings[4]),
                ((AppCompatTextView) bindings[5])
                , ((ConstraintLayout) bindings[0])
        );
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value; the result is always true.
        return true;
    }
}
