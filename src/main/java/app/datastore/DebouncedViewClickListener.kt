/*
 * Wraps an ordinary View.OnClickListener so clicks reach it only through the debounce check.
 */
package app.datastore

import android.view.View

internal class DebouncedViewClickListener(
    interval: Int,
    private val listener: View.OnClickListener
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        listener.onClick(v)
    }
}
