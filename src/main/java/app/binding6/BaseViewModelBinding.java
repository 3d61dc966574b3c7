package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.list.ItemViewModel;

/**
 * Base for bindings driven by an ItemViewModel. Subclasses read mViewModel during executeBindings.
 */
public abstract class BaseViewModelBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @Bindable
    public ItemViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public BaseViewModelBinding(Object _bindingComponent,
                                View _root) {
        super(_bindingComponent, _root, 0);
    }
}
