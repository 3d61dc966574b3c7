package ui.dimen

import androidx.compose.ui.unit.dp

/**
 * Sizes of the Compose input fields.
 */
object Sizes {
    /** Minimum height of a text field, as Material's default. */
    val textFieldHeight = 56.dp
}
