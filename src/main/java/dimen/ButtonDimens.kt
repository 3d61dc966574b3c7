package dimen

import androidx.compose.ui.unit.dp

/**
 * Sizes of the Compose buttons.
 */
object ButtonDimens {
    /** Minimum height of a button, the usual touch-target size. */
    val minHeight = 48.dp
}
