package ui.dimen

import z1.d_2

object Dimens {

    val baseSize = d_2(48f)

    /**
     * Assigned once from baseSize, so it holds the same value.
     */
    val baseSizeCopy = baseSize
}
