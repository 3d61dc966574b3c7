/*
 * Base binding for a layout with a single text label, exposed as label; the constructor stores it
 * and reserves no local field slots.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final AppCompatTextView label;

    public SingleTextBinding(Object bindingComponent, View root,
                             AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
