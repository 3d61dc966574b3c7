/*
 * Has no members of its own; UnboundLayoutBinding supplies the no-op behaviour, so no view of the
 * layout is reachable through this binding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_loading (a list footer with a progress bar), constructed by the common library's mapper. */
public final class ItemLoadingBinding extends UnboundLayoutBinding {

    public ItemLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
