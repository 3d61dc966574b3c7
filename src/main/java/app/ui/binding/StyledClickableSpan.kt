/*
 * A span that draws with a fixed underline flag, color and size scale, and passes each click to
 * the supplied lambda.
 */
package app.ui.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class StyledClickableSpan(
    val onClick: (View) -> Unit,
    private val underlined: Boolean, private val color: Int, private val textScale: Float
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
        ds.color = color
        // Scales the size left by super, so a textScale of 1.5 turns 20px into 30px.
        ds.textSize *= textScale
    }

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }
}
