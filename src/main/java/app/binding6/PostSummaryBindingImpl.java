/*
 * Turns an inflated summary row into its binding. mapBindings fills a seven-slot array by id, the
 * private constructor casts the slots into the parent's fields, and invalidateAll then flags a
 * rebind. The rebind pass only clears dirtyFlags, so the binding supplies view references and
 * nothing is bound from data.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.solleno.hoya.R;

public final class PostSummaryBindingImpl extends PostSummaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers that mapBindings uses for each id, leaving slot 0 to the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_post, 1);
        sViewsWithIds.put(R.id.lbl_title, 2);
        sViewsWithIds.put(R.id.lbl_subtitle, 3);
        sViewsWithIds.put(R.id.lbl_view_count, 4);
        sViewsWithIds.put(R.id.lbl_like_count, 5);
        sViewsWithIds.put(R.id.lbl_comment_count, 6);
    }

    /**
     * Set to all ones, then reset to 0x1 by the constructor through invalidateAll.
     */
    public long dirtyFlags = -1;

    public PostSummaryBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout, indexed as in sViewsWithIds
    private PostSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by id, not by position: slot 6 holds lbl_comment_count and goes to
        // commentCountLabel, and slot 4 holds lbl_view_count and goes to viewCountLabel.
        super(bindingComponent, root
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Any variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the flags under the lock so that hasPendingBindings turns false; no
        // view is touched.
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
