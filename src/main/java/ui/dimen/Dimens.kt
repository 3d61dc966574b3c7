/*
 * Fixed Compose sizes: a 48dp base size, also exposed as baseSizeCopy, and a 24dp icon size.
 */
package ui.dimen

import androidx.compose.ui.unit.Dp

object Dimens {

    val baseSize = Dp(48f)

    val baseSizeCopy = baseSize

    val iconSize = Dp(24f)
}
