/*
 * The two spacings copy Spacing's values when Dimens is first used; the margin and border are
 * fixed here.
 */
package dimens

import androidx.compose.ui.unit.dp
import ui.dimen.Spacing

/**
 * Sizes of the sign-in form: the spacings are the app's, the side margin and border its own.
 */
object Dimens {
    val largeSpacing = Spacing.largeSpacing
    val smallSpacing = Spacing.smallSpacing
    val horizontalMargin = 16.dp
    val borderWidth = 1.dp
}
