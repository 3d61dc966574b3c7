package app.binding5

import android.view.View
import androidx.databinding.BindingAdapter

@Suppress("PrivatePropertyName")
object ViewCompatBindings {
    /**
     * These values equal View.VISIBLE, View.INVISIBLE and View.GONE.
     */
    private const val VISIBLE = 0
    private const val INVISIBLE = 4
    private const val GONE = 8

    @JvmStatic
    @BindingAdapter("viewCompatVisibility")
    fun bindVisibility(
        view: View,
        visible: Boolean,
    ) {
        // false uses GONE, so the view also gives up its layout space.
        view.visibility = if (visible) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("viewCompatVisibilityInvisible")
    fun bindVisibilityInvisible(
        view: View,
        visible: Boolean,
    ) {
        // false hides the view but keeps its layout space.
        view.visibility = if (visible) VISIBLE else INVISIBLE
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
        // Clickable always follows enabled, so the two flags never disagree.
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
