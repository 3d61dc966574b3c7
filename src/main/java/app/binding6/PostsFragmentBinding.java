/*
 * Base binding for the post list screen: an included filter-mode header, an included headlines
 * card and the post RecyclerView, driven by a PostListView in the bindable mViewModel field. The
 * static inflate creates it through DataBindingUtil for fragment_post_list. The implementation
 * class fills the fields and does the binding work.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import postlist.contract.PostListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class PostsFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @Bindable
    public PostListView mViewModel;
    public final FilterModeBinding layoutFilter;
    public final CardNewsBinding layoutHeadlines;
    public final RecyclerView list;

    static {
        DEFAULT_ID = 0;
    }

    public PostsFragmentBinding(Object object, View view,
                                FilterModeBinding layoutFilter,
                                CardNewsBinding layoutHeadlines,
                                RecyclerView listContent) {
        // The 4 reserves four local field slots, which the implementation uses for the two
        // included bindings and two StateFlows.
        super(object, view, 4);
        this.layoutFilter = layoutFilter;
        this.layoutHeadlines = layoutHeadlines;
        // The parameter named listContent is stored as list; the implementation passes the
        // RecyclerView here and keeps the included list binding in its own listContent field.
        this.list = listContent;
    }

    /** Inflates fragment_post_list and returns its binding (what the generated class offers). */
    @NonNull
    public static PostsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding class registered for fragment_post_list must extend PostsFragmentBinding, or
        // the inferred generic return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_post_list, root, attachToRoot);
    }
}
