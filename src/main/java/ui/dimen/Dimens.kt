package ui.dimen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Dp as d_2

object Dimens {

    val baseSize = d_2(48f)

    /**
     * Assigned once from baseSize, so it holds the same value.
     */
    val baseSizeCopy = baseSize

    val iconSize = Dp(24f)
}
