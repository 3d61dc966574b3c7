/*
 * Base binding for a layout driven by one ItemViewModel, held in the bindable mViewModel field
 * that subclasses read when they rebind. The static inflate builds the binding through
 * DataBindingUtil, which picks the concrete class registered for the layout.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.list.ItemViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @Bindable
    protected ItemViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public BaseViewModelBinding(Object _bindingComponent,
                                View _root) {
        // Zero local field slots: this base registers no observable objects of its own.
        super(_bindingComponent, _root, 0);
    }

    /** Inflates fragment_notification and returns its binding (what the generated class offers). */
    @NonNull
    public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the generic DataBindingUtil.inflate, so the binding
        // class registered for the layout must extend BaseViewModelBinding or the call throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification, root, attachToRoot);
    }
}
