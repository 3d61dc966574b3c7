/*
 * A constructor alone; everything else is inherited from UnboundLayoutBinding, whose hooks do
 * nothing and whose hasPendingBindings always answers false.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_suggest_input (one suggestion row), constructed by the common library's mapper. */
public final class ItemSuggestInputBinding extends UnboundLayoutBinding {

    public ItemSuggestInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
