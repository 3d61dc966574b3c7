/*
 * Base binding for one entry of a nested menu: an icon, a title, a child RecyclerView and a
 * container, driven by an INestedMenuItem held in the bindable mItem. getItem reads that field.
 * setItem is left to the subclass so it can mark the binding dirty and schedule a rebind when the
 * item changes.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.solleno.base.model.menu.INestedMenuItem;

public abstract class NestedMenuBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    @Bindable
    public INestedMenuItem mItem;
    public final RecyclerView list;
    public final LinearLayoutCompat container;
    public final AppCompatTextView title;

    /**
     * Only stores the views; the 0 passed up means no observable fields are registered.
     */
    public NestedMenuBinding(Object component, View root,
                             AppCompatImageView icon,
                             AppCompatTextView title,
                             RecyclerView list
            , LinearLayoutCompat container
    ) {
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
        this.list = list;
        this.container = container;
    }

    @Nullable
    public INestedMenuItem getItem() {
        // Null until setItem is called, and setItem may set it back to null.
        return mItem;
    }

    public abstract void setItem(@Nullable INestedMenuItem item);
}
