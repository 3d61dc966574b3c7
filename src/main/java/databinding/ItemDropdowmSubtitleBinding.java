/*
 * Only forwards to UnboundLayoutBinding, so it exposes no view fields and refuses every variable;
 * being final, it is the concrete class for this layout.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_dropdowm_subtitle (a dropdown row with a title and a subtitle), constructed by the common library's mapper. */
public final class ItemDropdowmSubtitleBinding extends UnboundLayoutBinding {

    public ItemDropdowmSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
