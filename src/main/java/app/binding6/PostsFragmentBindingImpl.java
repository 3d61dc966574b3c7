/*
 * Binds the post list screen to a PostListView: the filter header shows the model's current filter
 * mode, the RecyclerView gets the adapter held by the model's adapter flow, and the included list
 * content receives the paging state. Two StateFlows are registered as local fields 2 and 3, so
 * each new emission reaches onFieldChange, sets a dirty bit and triggers a rebind. setVariable and
 * invalidateAll set their own bits. executeBindings recomputes only the values whose masks match
 * the dirty bits, then runs the three included bindings.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding5.RecyclerViewBindings;
import databinding.ListBindingBase;
import kotlinx.coroutines.flow.StateFlow;
import ui.list.ListItemState;
import postlist.contract.PostListView;
import vn.com.solleno.base.model.post.FilterMode;
import vn.com.solleno.hoya.R;

public final class PostsFragmentBindingImpl extends PostsFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    // 1: headlines, 2: filter, 4: filter mode flow, 8: adapter flow, 16: view model, 32: full rebind
    public long dirtyFlags = -1L;
    public final ListBindingBase listContent;

    static {
        // Seven slots: root at 0, the two ConstraintLayouts at 1 and 3, the RecyclerView at 2, and
        // the included bindings at 4, 5 and 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The filter header and headlines card are included inside the ConstraintLayout at slot 1
        // and land in slots 4 and 5.
        includes.setIncludes(1, new String[]{"item_title_with_filter_options", "item_card_headlines"}, new int[]{
                4,
                5
        }, new int[]{R.layout.item_title_with_filter_options, R.layout.item_card_headlines});
        // The list content is included inside the ConstraintLayout at slot 3 and lands in slot 6.
        includes.setIncludes(3, new String[]{"layout_list_content"}, new int[]{6}, new int[]{R.layout.layout_list_content});
    }

    public PostsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, null));
    }

    private PostsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the RecyclerView, is passed as list; slot 6 is kept separately in listContent.
        super(bindingComponent, root, (FilterModeBinding) bindings[4], (CardNewsBinding) bindings[5], (RecyclerView) bindings[2]);
        // Links each included binding so its rebind requests go through this binding.
        setContainedBinding(layoutFilter);
        setContainedBinding(layoutHeadlines);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        listContent = (ListBindingBase) bindings[6];
        setContainedBinding(listContent);
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ListItemState state = null;
        FilterMode filterMode = null;
        RecyclerView.Adapter listAdapter = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PostListView viewModel = mViewModel;
        // 60 is bits 4, 8, 16 and 32, covering anything that can change the flows or the paging
        // state; a change only in the included bindings (bits 1 or 2) skips all reads.
        if ((dirtyFlags & 60L) != 0L) {
            // 52 is bits 4, 16 and 32: the filter-mode flow emitted, the model changed, or a full
            // rebind.
            if ((dirtyFlags & 52L) != 0L) {
                StateFlow<FilterMode> filterModeFlow;
                if (viewModel != null) {
                    filterModeFlow = viewModel.getFilterModeFlow();
                } else {
                    filterModeFlow = null;
                }
                // Moves the field-2 observation to the current flow and drops any earlier one, so
                // after a model swap only the new model's flow is observed; a null flow just
                // removes the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, filterModeFlow);
                if (filterModeFlow != null) {
                    // Reads the current value now, so the bind shows it without waiting for an
                    // emission.
                    filterMode = filterModeFlow.getValue();
                }
            }
            // 56 is bits 8, 16 and 32: the adapter flow emitted, the model changed, or a full
            // rebind.
            if ((dirtyFlags & 56L) != 0L) {
                StateFlow<?> adapterFlow;
                if (viewModel != null) {
                    adapterFlow = viewModel.getAdapterFlow();
                } else {
                    adapterFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, adapterFlow);
                if (adapterFlow != null) {
                    // The flow's value is cast to an adapter; it stays null when the model or the
                    // flow is null.
                    listAdapter = (RecyclerView.Adapter) adapterFlow.getValue();
                }
            }
            // 48 is bits 16 and 32. The paging state is not observed, so it is re-read only when
            // the model changes or on a full rebind.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    state = viewModel.getPagingState();
                }
            }
        }
        // Bit 32 is set by invalidateAll, so the label and a new LinearLayoutManager are applied
        // once per full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            layoutFilter.setLabel(getRoot().getResources().getString(R.string.label_list_news));
            listContent.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
        }
        if ((dirtyFlags & 52L) != 0L) {
            // With no model, filterMode is null and the header receives null.
            layoutFilter.setFilterMode(filterMode);
        }
        if ((dirtyFlags & 48L) != 0L) {
            listContent.setViewModel(state);
        }
        if ((dirtyFlags & 56L) != 0L) {
            // For example, a new adapter emission sets bit 8. Since 8 & 56 is nonzero, the adapter
            // is rebound, while 8 & 52 and 8 & 48 are zero, so the filter mode and paging state
            // are left alone.
            RecyclerViewBindings.bindAdapter(list, listAdapter);
        }
        // Runs the included bindings after their values are set, so they update in this same pass.
        executeBindingsOn(layoutFilter);
        executeBindingsOn(layoutHeadlines);
        executeBindingsOn(listContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending here.
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        if (layoutHeadlines.hasPendingBindings()) {
            return true;
        }
        if (listContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32; since every mask in executeBindings includes 32, a full rebind
            // recomputes every value.
            dirtyFlags = 32L;
        }
        layoutFilter.invalidateAll();
        layoutHeadlines.invalidateAll();
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the included bindings and 2 and 3 the registered flows; any other id
        // returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return updateInternal((CardNewsBinding) object, fieldId);
            case 1:
                return updateInternal((FilterModeBinding) object, fieldId);
            case 2:
                return onChangeFilterModeFlow((StateFlow<FilterMode>) object, fieldId);
            case 3:
                return onChangeAdapterFlow((StateFlow<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFilter.setLifecycleOwner(lifecycleOwner);
        layoutHeadlines.setLifecycleOwner(lifecycleOwner);
        listContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = true;
        if (35 == variableId) {
            mViewModel = (PostListView) variable;
            synchronized (this) {
                // Bit 16 makes the next pass re-read both flows and the paging state from the new
                // model.
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            valid = true;
            return valid;
        }
        valid = false;
        return valid;
    }

    private boolean updateInternal(CardNewsBinding CardNewsViewModel, int fieldId) {
        // Field id 0 means a change to the whole object; other ids return false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateInternal(FilterModeBinding FilterNewsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterModeFlow(StateFlow<FilterMode> stateFlow, int fieldId) {
        // Emissions arrive with field id 0 and set bit 4, so the next pass re-reads the filter
        // mode.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapterFlow(StateFlow<?> ListAdapterStateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 8, so the next pass rebinds the adapter.
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
}
