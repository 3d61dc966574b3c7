/*
 * Abstract binding holding a RecyclerView and the SwipeRefreshLayout around it. The static inflate
 * builds the fragment_home layout through DataBindingUtil and returns its binding typed as this
 * class.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * A Data binding Class
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as its third constructor argument, the count of observed local
     * fields; zero means none.
     */
    public static final int bindingVersion = 0;

    public final RecyclerView recItem;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object component, View view, RecyclerView recItem, SwipeRefreshLayout refreshLayout) {
        super(component, view, bindingVersion);
        this.recItem = recItem;
        this.refreshLayout = refreshLayout;
    }

    /** Inflates fragment_home and returns its binding (what the generated class offers). */
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to RefreshListBinding here, so the binding registered for
        // fragment_home must be of this type or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }
}
