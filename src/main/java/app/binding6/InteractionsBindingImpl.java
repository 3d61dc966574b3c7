/*
 * Binds a LinearLayoutCompat layout that includes item_post_interactions as a nested
 * StatsLabelsBinding, next to a radio group of accept, tentative and decline buttons. The outer
 * binding has no variables of its own, so its rebind work is clearing its dirty flags and passing
 * work on to the included binding. For that reason invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each reach viewInteraction too. Changes in the included
 * binding arrive through onFieldChange as local field 0.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import vn.com.solleno.hoya.R;

public final class InteractionsBindingImpl extends RadioOptionsBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Eight slots: the root at 0, the include at 1, and the six ids from viewIds at 2 through
        // 7.
        includes = new IncludedLayouts(8);
        // The include sits inside slot 0, the root, and its binding lands in slot 1.
        includes.setIncludes(0, new String[]{"item_post_interactions"}, new int[]{1}, new int[]{R.layout.item_post_interactions});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.group_count, 2);
        viewIds.put(R.id.btn_decline, 3);
        viewIds.put(R.id.btn_tentative, 4);
        viewIds.put(R.id.btn_accept, 5);
        viewIds.put(R.id.wb_content, 6);
        viewIds.put(R.id.divider_top, 7);
    }

    public InteractionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private InteractionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the super parameters as follows: 5 accept, 3 decline, 4 tentative, 2 the
        // radio group, 1 the included binding, 6 the text view.
        super(bindingComponent, root, (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[3], (AppCompatRadioButton) bindings[4], (RadioGroup) bindings[2], (StatsLabelsBinding) bindings[1], (AppCompatTextView) bindings[6]);
        View view9 = (View) bindings[7];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Links the included binding to this one, so a rebind it requests is requested through
        // this binding.
        setContainedBinding(this.viewInteraction);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The outer layout sets no views itself, so executing only clears its flags and runs the
        // included binding's pending work.
        ViewDataBinding.executeBindingsOn(this.viewInteraction);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (this.viewInteraction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is set by updateInternal when the included binding
            // reports a change.
            dirtyFlags = 2L;
        }
        // Invalidates the included binding before requesting the frame, so the executeBindingsOn
        // call in executeBindings refreshes both in one pass.
        this.viewInteraction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and always returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included StatsLabelsBinding; any other id returns false and
                // triggers no rebind.
                return updateInternal(((StatsLabelsBinding) object), fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle as this
        // one.
        this.viewInteraction.setLifecycleOwner(lifecycleOwner);
    }

    private boolean updateInternal(StatsLabelsBinding InteractionsViewModel, int fieldId) {
        // Only field id 0, the data binding id for a change to the whole object, sets the dirty
        // bit; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
