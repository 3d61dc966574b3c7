package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing around the items of a [RecyclerView], with optional extra spacing
 * above the first item and below the last item.
 */
class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val sideSpacing: Int,
    private val topEdgeSpacing: Int,
    private val bottomEdgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * The branch is picked once, from which edge spacings are non-zero, so unused position lookups
     * are skipped.
     */
    private val delegate = when {
        // both paddings
        topEdgeSpacing != 0 && bottomEdgeSpacing != 0 -> { outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ->
            outRect.left = sideSpacing
            outRect.right = sideSpacing
            // clear the spacing between the items
            outRect.top = 0
            outRect.bottom = verticalSpacing

            // MODIFY SPACING BETWEEN ITEMS ONLY WHERE NEEDED
            val position = parent.getChildAdapterPosition(view)
            // Only adapter position 0 gets the top edge spacing; other cells in the first row of a
            // multi-column grid keep 0.
            if (position == 0) {
                outRect.top = topEdgeSpacing
            }
            // The last item keeps its own gap plus the edge, e.g. verticalSpacing 8 and
            // bottomEdgeSpacing 24 give 32.
            if (position == state.itemCount - 1) {
                outRect.bottom = verticalSpacing + bottomEdgeSpacing
            }
        }
        // only top padding
        topEdgeSpacing != 0 -> { outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ->
            outRect.left = sideSpacing
            outRect.right = sideSpacing
            // Top stays 0, so two rows are separated by one verticalSpacing, not two.
            outRect.top = 0
            outRect.bottom = verticalSpacing

            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = topEdgeSpacing
            }
        }
        // only bottom padding
        bottomEdgeSpacing != 0 -> { outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ->
            outRect.left = sideSpacing
            outRect.right = sideSpacing
            // clear the spacing between the items
            outRect.top = 0

            // MODIFY SPACING BETWEEN ITEMS ONLY WHERE NEEDED
            val position = parent.getChildAdapterPosition(view)
            if (position == state.itemCount - 1) {
                outRect.bottom = verticalSpacing + bottomEdgeSpacing
            } else {
                outRect.bottom = verticalSpacing
            }
        }
        else -> { outRect: Rect, _: View, _: RecyclerView, _: RecyclerView.State ->
            outRect.left = sideSpacing
            outRect.right = sideSpacing
            // Without edge spacing, the first item has no top offset and the last still has
            // verticalSpacing below it.
            outRect.top = 0
            outRect.bottom = verticalSpacing
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call zeroes outRect; every branch then sets all four sides.
        super.getItemOffsets(outRect, view, parent, state)
        delegate.invoke(outRect, view, parent, state)
    }
}
