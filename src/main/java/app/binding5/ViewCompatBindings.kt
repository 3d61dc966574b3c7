/*
 * Data binding adapters that map one boolean attribute onto a View's visibility, selected state,
 * or enabled and clickable flags.
 */
package app.binding5

import android.view.View
import androidx.databinding.BindingAdapter

object ViewCompatBindings {
    @JvmStatic
    @BindingAdapter("viewCompatVisibility")
    fun bindVisibility(
        view: View,
        visible: Boolean,
    ) {
        // False removes the view from layout, so neighbours reclaim its space; the Invisible
        // variant below keeps the space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("viewCompatVisibilityInvisible")
    fun bindVisibilityInvisible(
        view: View,
        visible: Boolean,
    ) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("viewCompatSelected")
    fun bindSelected(
        view: View,
        selected: Boolean,
    ) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("viewCompatDisable")
    fun bindDisabled(
        view: View,
        disable: Boolean,
    ) {
        // This is the inverse of bindEnabled, and clickability is switched together with the
        // enabled flag.
        view.isEnabled = !disable
        view.isClickable = !disable
    }

    @JvmStatic
    @BindingAdapter("viewCompatEnabled")
    fun bindEnabled(
        view: View,
        enabled: Boolean,
    ) {
        view.isEnabled = enabled
        view.isClickable = enabled
    }
}
