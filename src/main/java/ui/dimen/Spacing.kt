package ui.dimen

import ud.e0_2

object Spacing {
    // Sizes that are computed but not kept.
    init {
        e0_2.p0(6)
        e0_2.p0(8)
        e0_2.p0(10)
    }

    val smallSpacing = e0_2.p0(12)
    val mediumSpacing = e0_2.p0(14)
    val largeSpacing = e0_2.p0(16)

    /**
     * Runs after the three fields above; these results are also discarded.
     */
    init {
        e0_2.p0(18)
        e0_2.p0(20)
        e0_2.p0(22)
        e0_2.p0(24)
        e0_2.p0(28)
        e0_2.p0(32)
    }
}
