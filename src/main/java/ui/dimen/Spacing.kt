/*
 * Compose spacing values in dp: 12, 14 and 16 for small, medium and large gaps, and 4 for padding
 * around error text.
 */
package ui.dimen

import androidx.compose.ui.unit.dp

object Spacing {
    // Sizes that are computed but not kept.
    init {
        6.dp
        8.dp
        10.dp
    }

    val smallSpacing = 12.dp
    val mediumSpacing = 14.dp
    val largeSpacing = 16.dp

    val errorTextPadding = 4.dp

    init {
        18.dp
        20.dp
        22.dp
        24.dp
        28.dp
        32.dp
    }
}
