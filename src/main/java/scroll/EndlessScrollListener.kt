/*
 * Scroll listener that requests more items when the last visible position comes within a threshold
 * of the list's end. A LastVisibleProvider chosen for the layout manager supplies that position.
 * previousTotal and loading track whether a requested page has arrived, so onLoadMore fires once
 * per growth of the list.
 */
package scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val listener: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {

    private var visibleThreshold: Int = 2
    private var previousTotal: Int
    private var loading: Boolean
    private val lastVisibleProvider: LastVisibleProvider

    init {
        previousTotal = 0
        loading = true
        // GridLayoutManager extends LinearLayoutManager, so it must be matched first or grids
        // would get the linear provider.
        lastVisibleProvider = when (layoutManager) {
            is GridLayoutManager -> {
                // For grids the threshold counts rows, so it scales by span count: a threshold of
                // 2 with 3 spans becomes 6 items.
                visibleThreshold *= layoutManager.spanCount
                GridLastVisible(layoutManager)
            }
            is LinearLayoutManager -> LinearLastVisible(layoutManager)
            is StaggeredGridLayoutManager -> {
                visibleThreshold *= layoutManager.spanCount
                GridLastVisible(layoutManager)
            }
            else -> throw UnsupportedOperationException(layoutManager.javaClass.toString() + " is not supported yet")
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = lastVisibleProvider.lastVisiblePosition()

        // A shrunk list resets previousTotal. An emptied list sets loading, so the first items to
        // arrive count as a completed load.
        if (totalItemCount < previousTotal) {
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: with 20 items, last visible position 19 and threshold 2, 21 > 20, so
        // onLoadMore(20) fires and loading stays true until the count exceeds 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            listener.onLoadMore(totalItemCount, view)
            loading = true
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore(totalItemCount: Int, view: RecyclerView)
    }

}
