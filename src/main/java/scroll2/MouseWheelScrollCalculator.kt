/*
 * Converts a pointer event's wheel scroll into an offset by summing every change's scrollDelta and
 * scaling by -toPx(64f), so (0,1) yields (0, -toPx(64f)).
 */
package scroll2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density

object MouseWheelScrollCalculator : ScrollDeltaCalculator {
    override fun Density.calculateMouseWheelScroll(event: PointerEvent): Offset {
        val pixelPerLine = 64.0f
        return event.changes.fold(Offset.Zero) { acc, change ->
            acc + change.scrollDelta
        } * -toPx(pixelPerLine)
    }
}
