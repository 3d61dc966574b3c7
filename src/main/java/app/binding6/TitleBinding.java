/*
 * Abstract binding that keeps a single title text view and passes zero observed local fields to
 * ViewDataBinding.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A Data binding Class
 */
public abstract class TitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public TitleBinding(Object component, View view, AppCompatTextView titleView) {
        super(component, view, 0);
        this.titleView = titleView;
    }

}
