/*
 * Declares the list layout's views as final fields assigned once in the constructor, plus four
 * @Bindable variables that data binding gives BR ids. Only viewModel has a getter here. Only
 * viewModel and layoutManager have setters, both abstract, so a subclass must implement them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.list.ListItemState;

/**
 * Base of the layout_list_content binding: a swipe-to-refresh list with its error, retry and
 * progress views. The list state is observed through six flows, hence six observable slots.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView retryText;

    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected ListItemState mViewModel;

    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * No setter is declared here for this variable or for mItemTouchHelper, so they stay null
     * unless a subclass assigns them.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mItemDecoration;

    @Bindable
    protected ItemTouchHelper mItemTouchHelper;

    protected ListBindingBase(Object bindingComponent, View root, LinearLayout errorLayout,
            AppCompatImageView errorIcon, ProgressBar progressBar, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView retryText) {
        super(bindingComponent, root, 6);
        this.errorLayout = errorLayout;
        this.errorIcon = errorIcon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.retryText = retryText;
    }

    /**
     * Returns null when the controller variable was never set.
     */
    @Nullable
    public ListItemState getViewModel() {
        return mViewModel;
    }

    /**
     * The list state (the layout's "controller" variable).
     */
    public abstract void setViewModel(@Nullable ListItemState viewModel);

    /**
     * Only a setter is declared; the stored layout manager has no getter in this class.
     */
    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);
}
