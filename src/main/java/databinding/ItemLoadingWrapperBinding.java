/*
 * Just passes the component and root to UnboundLayoutBinding; setVariable returns false for every
 * id and executeBindings does nothing, so nothing in the row is bound.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_loading_wrapper (a progress row with a label), constructed by the common library's mapper. */
public final class ItemLoadingWrapperBinding extends UnboundLayoutBinding {

    public ItemLoadingWrapperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
