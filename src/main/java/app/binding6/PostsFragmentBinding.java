package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import postlist.contract.PostListView;

/**
 * Posts screen: a filter header, a headlines card and a post list, driven by a PostListView.
 */
public abstract class PostsFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @Bindable
    public PostListView mViewModel;
    public final FilterModeBinding filter;
    public final CardNewsBinding headlines;
    public final RecyclerView list;

    static {
        DEFAULT_ID = 0;
    }

    public PostsFragmentBinding(Object object, View view,
                                FilterModeBinding filter,
                                CardNewsBinding headlines,
                                RecyclerView listContent) {
        // Four observable slots: the two included bindings and the view model's filter-mode and
        // adapter flows.
        super(object, view, 4);
        this.filter = filter;
        this.headlines = headlines;
        // The listContent argument is stored as list.
        this.list = listContent;
    }
}
