package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing around the items.
 *
 * The first item gets [firstLeftSpacing] on its left side, the rest of the items get none.
 *
 * In order to remove the left spacing, set [firstLeftSpacing] to 0
 */
class SpacingItemDecoration(
    private val verticalSpacing: Int,
    private val rightSpacing: Int,
    private val firstLeftSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Chosen once at construction, so the zero case never looks up the adapter position.
     */
    private val delegate = if (firstLeftSpacing != 0) {
        { outRect: Rect, view: View, parent: RecyclerView, _: RecyclerView.State ->
            outRect.right = rightSpacing
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing

            // A view without an adapter position gets NO_POSITION (-1), so it gets no left
            // spacing.
            val position = parent.getChildAdapterPosition(view)
            val leftSpacing = if (position == 0) firstLeftSpacing else 0
            outRect.left = leftSpacing
        }
    } else {
        { outRect: Rect, _: View, _: RecyclerView, _: RecyclerView.State ->
            outRect.left = 0
            outRect.right = rightSpacing
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call zeroes outRect; the delegate then sets all four sides.
        super.getItemOffsets(outRect, view, parent, state)
        delegate(outRect, view, parent, state)
    }
}
