/*
 * Creates the three-label binding. mapBindings fills a four-slot array using the id table, the
 * private constructor passes the slots to the parent's fields, and the constructor finishes by
 * clearing the root's tag, tagging the root with this binding and flagging a rebind.
 * executeBindings only consumes the dirty flags.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import vn.com.solleno.hoya.R;

public final class StatsLabelsBindingImpl extends StatsLabelsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One slot per id; the root ConstraintLayout takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_like_count, 1);
        sViewsWithIds.put(R.id.label_view_count, 2);
        sViewsWithIds.put(R.id.label_comment_count, 3);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1;

    public StatsLabelsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout, indexed as in sViewsWithIds
    private StatsLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: slot 3 (label_comment_count) goes to
        // commentCountLabel, slot 2 to viewCountLabel, and slot 1 (sw_like_count) to swLikeCount.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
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
        // Every id is reported as set; nothing is stored.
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
        // There are no observed fields, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
}
