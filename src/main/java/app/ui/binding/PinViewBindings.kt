package app.ui.binding

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.chaos.view.PinView

/**
 * Binding adapters to let the 3rd party PinView works in Databinding.
 */
object PinViewBindings {

    @JvmStatic
    @BindingAdapter(
        requireAll = true,
        value = [
            "bindPinCodeItemBackground"
        ]
    )
    /**
     * Used for bindPinCodeItemBackground; a null drawable is handed to PinView as is.
     */
    fun setPinCodeItemBackground(view: PinView, drawable: Drawable?) {
        view.setItemBackground(drawable)
    }
}
