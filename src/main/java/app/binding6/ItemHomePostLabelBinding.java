/*
 * Exposes the one text view of a home post label layout as the public final field labeled, which
 * is set once in the constructor and passed on with the root view to ViewDataBinding.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a single label text.
 */
public abstract class ItemHomePostLabelBinding extends ViewDataBinding {
    public final AppCompatTextView labeled;

    public ItemHomePostLabelBinding(@Nullable Object bindingComponent, @NonNull View root, AppCompatTextView labeled) {
        // Zero local field slots: this layout observes nothing.
        super(bindingComponent, root, 0);

        this.labeled = labeled;
    }
}
