package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flow.ObservableString;

/**
 * Base for an input row with an icon and a bindable text value. One observable slot is reserved
 * for that text.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    @Bindable
    public ObservableString<String> text;

    public InputFieldBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 1);
        this.iconView = appCompatImageView;
    }

    public abstract void setText(ObservableString<String> observableString);
}
