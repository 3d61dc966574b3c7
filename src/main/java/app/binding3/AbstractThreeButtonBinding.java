/*
 * Abstract binding for the dialog_update_comment layout, with three buttons and a bindable
 * ConfirmRequest. ThreeButtonBinding maps the request's positive, neutral and negative texts onto
 * the buttons. Callers inflate it, then hand the request to setState, which schedules a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.model.ConfirmRequest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class AbstractThreeButtonBinding extends ViewDataBinding {


    public static final int DEFAULT_ID = 0;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;


    @Bindable
    public ConfirmRequest state;

    public AbstractThreeButtonBinding(Object _bindingComponent, View _root,
                                      AppCompatButton firstButton, AppCompatButton secondButton,
                                      AppCompatButton thirdButton) {
        // No observed local fields: the request is rebound only when setState replaces it.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Implementations store the request, mark it dirty and request a rebind; in ThreeButtonBinding
     * a null request yields null texts on all three buttons.
     */
    public abstract void setState(@Nullable ConfirmRequest state);

    /** Inflates dialog_update_comment and returns its binding (what the generated class offers). */
    @NonNull
    public static AbstractThreeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same inflation path as the other dialog bindings, tied to this layout resource.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_update_comment, root, attachToRoot);
    }
}
