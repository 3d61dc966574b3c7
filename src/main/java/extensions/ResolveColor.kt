/*
 * resolveAttribute follows references. A result naming a colour resource is read through
 * ContextCompat.getColor, while a colour written inline in the theme has no resource id and comes
 * from value.data.
 */
package extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ui.model.ColorSource

/**
 * Colour of a theme attribute in this context's theme, or [default] when the theme does not set it.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int, default: ColorSource): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) {
        return default.getBy(this)
    }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
