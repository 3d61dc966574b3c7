/*
 * Resolves a theme attribute to a packed colour int, following it into a colour resource when it
 * names one.
 */
package app.datastore

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Colour of a theme attribute (e.g. colorOnPrimary) in this context's theme.
 */
@ColorInt
fun Context.themeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // An attribute missing from the theme returns 0.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
