/*
 * Binds a LinearLayoutCompat root holding an included layout_list_content list, driven by the
 * ItemViewModel set as variable 35. setVariable stores the model, sets dirty bit 1 and requests a
 * rebind. executeBindings then passes the model's pager state to the included ListBindingBase. Bit
 * 2 marks a full rebind, which also gives the list a new LinearLayoutManager.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ListBindingBase;
import ui.list.ItemViewModel;
import ui.list.ListItemState;

import vn.com.solleno.hoya.R;

public final class ListContainerBindingImpl extends BaseViewModelBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind; -1 sets every bit until
     * invalidateAll narrows it to 2 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ListBindingBase listContent;

    static {
        // Two slots: the root at 0 and the included list binding at 1.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"layout_list_content"}, new int[]{1},
                new int[]{R.layout.layout_list_content});
    }

    public ListContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private ListContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        listContent = (ListBindingBase) bindings[1];
        // Links the included binding so its rebind requests go through this binding.
        setContainedBinding(listContent);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemViewModel viewModel = mViewModel;
        // The pager is read only when bit 1 or 2 is set, and with no model the list receives null.
        // For example, after invalidateAll (flags 2) with a model set, data is its pager; after
        // setVariable with null (flags 1), data is null.
        ListItemState data = ((dirtyFlags & 3L) == 0L || viewModel == null) ? null : viewModel.getPager();
        if ((dirtyFlags & 3L) != 0L) {
            listContent.setViewModel(data);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // A layout manager is created only on a full rebind (bit 2), so a model change alone
            // does not replace it.
            listContent.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
        }
        // Runs the included list's pending bindings now, so it shows the new state in this same
        // pass.
        executeBindingsOn(listContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the included list too, so a full rebind refreshes both.
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = true;
        // Id 35 stores mViewModel; any other id returns false so the caller knows it was not
        // handled.
        if (35 == variableId) {
            mViewModel = (ItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Notifies listeners of property 35, then schedules the rebind, which runs later
            // rather than inside this call.
            notifyPropertyChanged(35);
            super.requestRebind();
            valid = true;
            return valid;
        }
        valid = false;
        return valid;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
