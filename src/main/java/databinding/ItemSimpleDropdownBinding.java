/*
 * Final and memberless: it inherits zero observable fields and empty bindings from
 * UnboundLayoutBinding, so this binding never changes the row's views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_simple_dropdown (a one-line dropdown row), constructed by the common library's mapper. */
public final class ItemSimpleDropdownBinding extends UnboundLayoutBinding {

    public ItemSimpleDropdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
