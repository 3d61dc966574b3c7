/*
 * Last-visible-position provider for grid and staggered grid layout managers; the two constructors
 * restrict the held manager to those types.
 */
package scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridLastVisible: LastVisibleProvider {
    private val layoutManager: RecyclerView.LayoutManager

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun lastVisiblePosition(): Int {
        return if (layoutManager is GridLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // highest last visible position over all spans
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            // An empty span array gives 0.
            lastVisibleItemPositions.maxOrNull() ?: 0
        } else {
            // This branch is unreachable through the constructors, which accept only the two grid
            // types.
            0
        }
    }
}
