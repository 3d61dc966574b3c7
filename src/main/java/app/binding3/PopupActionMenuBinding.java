/*
 * Binding base that exposes a recycler view. A subclass maps the layout and passes the view in,
 * and callers then reach it through this field.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout that holds only a recycler view. It has no observable fields, hence 0.
 */
public abstract class PopupActionMenuBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public PopupActionMenuBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
