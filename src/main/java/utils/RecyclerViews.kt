/*
 * Removes index 0 until the count reaches zero, since each removal shifts the rest down. A view
 * with no decorations is left unchanged.
 */
package utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes every item decoration, so that an adapter attached again can add its own without
 * stacking them.
 */
fun RecyclerView.clearItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
