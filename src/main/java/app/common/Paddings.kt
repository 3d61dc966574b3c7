/*
 * Resolves space_medium to whole pixels and applies it as start and end padding on a binding's
 * root, so the layout direction decides which side is which.
 */
package app.common

import androidx.databinding.ViewDataBinding
import vn.com.solleno.hoya.R

/**
 * Gives the binding's root the screen's horizontal padding (space_medium) on both sides, keeping
 * its top and bottom padding.
 */
fun ViewDataBinding.applyHorizontalPadding() {
    val padding = root.resources.getDimensionPixelSize(R.dimen.space_medium)
    root.setPaddingRelative(padding, root.paddingTop, padding, root.paddingBottom)
}
