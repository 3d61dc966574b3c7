/*
 * Binds a ListItemState view model to a swipe-to-refresh list screen with error, error icon,
 * progress and retry views. Setters and setVariable store a value, set its dirty bit and request a
 * rebind. When a registered StateFlow emits, onFieldChange sets that flow's bit. executeBindings
 * then takes and clears the flags under the lock, re-reads only the values behind set bits and
 * pushes them into the views. Swipes, end-of-list scrolling and the two click listeners all call
 * back into whichever view model is current.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.BaseHolderAdapter;
import app.binding5.RecyclerViewBindings;
import app.binding5.ViewCompatBindings;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.DrawableSource;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;
import scroll.EndlessScrollListener;
import ui.list.ListItemState;

/**
 * Binding for a swipe-to-refresh list with error, error icon, progress and retry views, driven by
 * six StateFlows of a ListItemState.
 */
public final class RefreshListBindingImpl extends ListBindingBase implements ClickListener.Listener {

    /**
     * Created once in the constructor and attached to the retry text on a full rebind; it reports
     * clicks to onClick.
     */
    public final ClickListener retryClickListener;

    public final ClickListener errorIconClickListener;

    /**
     * Created the first time executeBindings runs with a view model, then kept; later rebinds only
     * swap its viewModel, so SwipeRefreshLayout gets the same listener object each time.
     */
    public RefreshListBindingImpl.RefreshListenerHolder refreshListener;

    /**
     * Created the same way as refreshListener, and passed to each new EndlessScrollListener.
     */
    public RefreshListBindingImpl.ItemListenerHolder itemListener;

    // Bits 0x1-0x20: observed view model flows, 0x40-0x200: bound variables, 0x400: full rebind.
    public long dirtyFlags = -1L;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of tagged views in the layout; the resulting array is indexed 0 (root
        // FrameLayout) to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 1 swipe layout, 2 RecyclerView, 3 error layout, 4 error icon, 5 retry
        // text, 6 progress bar, as the casts here show.
        super(bindingComponent, root, (LinearLayout) bindings[3], (AppCompatImageView) bindings[4], (ProgressBar) bindings[6],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[5]);
        // Clears the tags that mapBindings used to locate each view.
        errorLayout.setTag(null);
        errorIcon.setTag(null);
        progressBar.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        retryText.setTag(null);
        setRootTag(root);
        // The ids distinguish the two click sources: 1 is the error icon, 2 is retry.
        retryClickListener = new ClickListener(this, 2);
        errorIconClickListener = new ClickListener(this, 1);
        // 0x400 is part of every mask tested in executeBindings, so the first pass runs every
        // branch.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ListItemState viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means any bit set during the binding pass survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemTouchHelper itemTouchHelper = mItemTouchHelper;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        ListItemState viewModel = mViewModel;
        RefreshListBindingImpl.RefreshListenerHolder viewModelRefreshListener = null;
        RefreshListBindingImpl.ItemListenerHolder viewModelItemListener = null;
        BaseHolderAdapter viewModelAdapter = null;
        DrawableSource viewModelErrorIcon = null;
        TextSource viewModelRetryText = null;
        boolean viewModelRefreshing = false;
        boolean viewModelErrorVisible = false;
        boolean viewModelProgressVisible = false;
        boolean viewModelRefreshEnabled = false;

        // 0x6bf is every bit except 0x40 (touch helper) and 0x100 (decoration), which need no view
        // model values.
        if ((dirtyFlags & 0x6bfL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                StateFlow<Boolean> refreshingFlow = null;
                if (viewModel != null) {
                    refreshingFlow = viewModel.getRefreshing();
                }
                // Slot 0 ties the refreshing flow to case 0 of onFieldChange, which sets bit 0x1.
                // Registering again after each view model change makes the binding follow the
                // current model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, refreshingFlow);
                // safeUnbox turns null into false, so with no view model or no flow the refresh
                // indicator is off.
                viewModelRefreshing = ViewDataBinding.safeUnbox(refreshingFlow != null ? refreshingFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                StateFlow<DrawableSource> errorIconFlow = null;
                if (viewModel != null) {
                    errorIconFlow = viewModel.getErrorIcon();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, errorIconFlow);
                if (errorIconFlow != null) {
                    viewModelErrorIcon = errorIconFlow.getValue();
                }
            }
            // Only a new view model or a full rebind reaches this branch, since the adapter and
            // refresh listener read no flow. With a null view model both stay null and are bound
            // as null further down.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                viewModelRefreshListener = refreshListener;
                if (viewModelRefreshListener == null) {
                    viewModelRefreshListener = new RefreshListBindingImpl.RefreshListenerHolder();
                    refreshListener = viewModelRefreshListener;
                }
                viewModelRefreshListener.viewModel = viewModel;
                viewModelAdapter = viewModel.getSource();
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                StateFlow<Boolean> errorVisibleFlow = null;
                if (viewModel != null) {
                    errorVisibleFlow = viewModel.getErrorVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorVisibleFlow);
                viewModelErrorVisible = ViewDataBinding.safeUnbox(errorVisibleFlow != null ? errorVisibleFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                StateFlow<TextSource> retryTextFlow = null;
                if (viewModel != null) {
                    retryTextFlow = viewModel.getRetryText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, retryTextFlow);
                if (retryTextFlow != null) {
                    viewModelRetryText = retryTextFlow.getValue();
                }
            }
            // A layout manager change (0x80) also passes here, because the scroll listener built
            // later in this pass needs the item listener.
            if ((dirtyFlags & 0x680L) != 0L && viewModel != null) {
                viewModelItemListener = itemListener;
                if (viewModelItemListener == null) {
                    viewModelItemListener = new RefreshListBindingImpl.ItemListenerHolder();
                    itemListener = viewModelItemListener;
                }
                viewModelItemListener.viewModel = viewModel;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                StateFlow<Boolean> progressVisibleFlow = null;
                if (viewModel != null) {
                    progressVisibleFlow = viewModel.getProgressVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, progressVisibleFlow);
                viewModelProgressVisible = ViewDataBinding.safeUnbox(progressVisibleFlow != null ? progressVisibleFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                StateFlow<Boolean> refreshEnabledFlow = null;
                if (viewModel != null) {
                    refreshEnabledFlow = viewModel.getRefreshEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, refreshEnabledFlow);
                viewModelRefreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledFlow != null ? refreshEnabledFlow.getValue() : null);
            }
        }

        // The view updates below use the values read above; each runs only when its own bits are
        // dirty.
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewCompatBindings.bindVisibility(errorLayout, viewModelErrorVisible);
        }
        // The click listener objects are final and route by source id, so attaching them on a full
        // rebind is enough.
        if ((dirtyFlags & 0x400L) != 0L) {
            errorIcon.setOnClickListener(errorIconClickListener);
            retryText.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ImageTextBindingsKt.setImageSrc(errorIcon, viewModelErrorIcon);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewCompatBindings.bindVisibility(progressBar, viewModelProgressVisible);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // Runs before the decoration step so that getAdapter() there sees this pass's adapter.
            RecyclerViewBindings.bindAdapter(recyclerView, viewModelAdapter);
            swipeRefreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        // Checked only when the decoration is set or on a full rebind, not when the adapter's item
        // count later changes. With 2 items it is removed. With 3 items it is removed and added
        // again, so it is never attached twice.
        if ((dirtyFlags & 0x500L) != 0L) {
            if (itemDecoration != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // The decoration is only shown when the list holds more than two items.
                    if (adapter.getItemCount() <= 2) {
                        recyclerView.removeItemDecoration(itemDecoration);
                    } else {
                        recyclerView.removeItemDecoration(itemDecoration);
                        recyclerView.addItemDecoration(itemDecoration);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            // A null helper is skipped; nothing is detached in that case.
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(recyclerView);
            }
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Set even when null. Clearing first keeps rebinds from stacking scroll listeners, but
            // it also removes any scroll listener attached elsewhere.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.clearOnScrollListeners();
            if (layoutManager != null && viewModelItemListener != null) {
                recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, viewModelItemListener));
            }
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            swipeRefreshLayout.setEnabled(viewModelRefreshEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            swipeRefreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ImageTextBindingsKt.setText(retryText, viewModelRetryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any pending bits; this is harmless because
            // 0x400 alone triggers every branch.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            mItemTouchHelper = (ItemTouchHelper) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else if (22 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (17 == variableId) {
            mItemDecoration = (RecyclerView.ItemDecoration) variable;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (5 == variableId) {
            setViewModel((ListItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only attached from executeBindings after viewModel is assigned, so a swipe calls refresh on
     * the model current at the last rebind.
     */
    public static final class RefreshListenerHolder implements SwipeRefreshLayout.OnRefreshListener {
        public ListItemState viewModel;

        @Override
        public final void onRefresh() {
            viewModel.refresh();
        }
    }

    /**
     * Forwards the load-more callback and its item count to the model's onScrolled.
     */
    public static final class ItemListenerHolder implements EndlessScrollListener.OnLoadMoreListener {
        public ListItemState viewModel;

        @Override
        public final void onLoadMore(int totalItemCount, RecyclerView view) {
            viewModel.onScrolled(totalItemCount, view);
        }
    }

    /**
     * Both the error image (id 1) and the retry text (id 2) reload the list.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field at click time, so a click with no view model does nothing; sourceId is
        // not checked because both sources refresh.
        ListItemState viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
