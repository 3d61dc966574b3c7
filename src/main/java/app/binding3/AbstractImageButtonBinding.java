/*
 * Abstract binding for the dialog_confirm_single_option layout. It exposes the layout's button,
 * image view and text view, plus a bindable ConfirmRequest that ImageButtonBinding turns into
 * text, an image and visibility. Callers get an instance through inflate and then push a request
 * through setState.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.model.ConfirmRequest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class AbstractImageButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public AbstractImageButtonBinding(Object _bindingComponent, View _root,
                                      AppCompatButton button, AppCompatImageView imageView,
                                      AppCompatTextView textView) {
        // Zero observed local fields: the request is a plain field, so only setState triggers
        // rebinding, not changes inside a request already set.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Bindable
    public ConfirmRequest state;

    /**
     * Implementations store the request, mark it dirty and schedule a rebind.
     */
    public abstract void setState(@Nullable ConfirmRequest state);

    /** Inflates dialog_confirm_single_option and returns its binding (what the generated class offers). */
    @NonNull
    public static AbstractImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_single_option, root, attachToRoot);
    }
}
