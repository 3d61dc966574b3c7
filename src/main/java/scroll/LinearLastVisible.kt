/*
 * Last-visible provider for linear layouts, delegating directly to the layout manager.
 */
package scroll

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLastVisible(private val layoutManager: LinearLayoutManager) : LastVisibleProvider {
    override fun lastVisiblePosition(): Int {
        return layoutManager.findLastVisibleItemPosition()
    }

}
