/*
 * Data-binding adapter that switches a TextInputLayout's box background between two theme colors
 * according to a highlight flag.
 */
@file:JvmName("TextInputBindingsKt")

package app.binding

import androidx.databinding.BindingAdapter
import app.datastore.themeColor
import com.google.android.material.textfield.TextInputLayout
import vn.com.solleno.hoya.R

@BindingAdapter(value = ["bindBoxBackgroundColorState"], requireAll = true)
fun TextInputLayout.setBoxBackgroundColorState(highlight: Boolean?) {
    // Null counts as not highlighted.
    val resColor = if (highlight == true) R.attr.colorStrokeBorder else R.attr.colorOnPrimary
    boxBackgroundColor = context.themeColor(resColor)
}
