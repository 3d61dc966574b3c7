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
    public final AppCompatTextView labelText;
    /** The same view as labelText, under the name its callers use. */
    public final AppCompatTextView labeled;

    public ItemHomePostLabelBinding(@Nullable Object bindingComponent, @NonNull View root, AppCompatTextView labelText) {
        // Zero local field slots: this layout observes nothing.
        super(bindingComponent, root, 0);

        this.labelText = labelText;
        this.labeled = this.labelText;
    }
}
