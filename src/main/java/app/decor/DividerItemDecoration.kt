/*
 * Draws flat, solid-colour divider strips below the rows of a RecyclerView, inset on both sides by
 * the parent's padding plus horizontalPadding. One ColorDrawable is reused: its bounds are reset
 * before every draw, and one extra strip can go along the top.
 */
package app.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a simple, flat divider between each row of elements.
 */
class DividerItemDecoration(
    context: Context,
    private val horizontalPadding: Int,
    private val dividerHeight: Int,
    color: Int,
    private val drawTop: Boolean,
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = ColorDrawable(color)
    private val skipLast = false

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val dividerLeft = parent.paddingLeft + horizontalPadding
        val dividerRight = parent.width - parent.paddingRight - horizontalPadding
        val childCount = parent.childCount

        if (childCount <= 0) {
            return
        }

        if (drawTop) {
            // The top strip sits at canvas y 0, not at the first child's top.
            val top = 0
            val bottom = top + dividerHeight
            divider.setBounds(dividerLeft, top, dividerRight, bottom)
            divider.draw(c)
        }

        // Since skipLast is false, the loop stops before the last child, so 4 visible children get
        // 3 dividers.
        val until = if (skipLast) childCount else childCount - 1
        for (i in 0 until until) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider starts just below the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            divider.setBounds(dividerLeft, top, dividerRight, bottom)
            divider.draw(c)
        }
    }
}
