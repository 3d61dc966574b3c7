/*
 * Base click listener that passes a click to onDebouncedClick only if more than the interval has
 * passed since the last accepted one.
 */
package app.datastore

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener(private val debounceIntervalMillis: Int = 1000) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val lock = Any()

    final override fun onClick(v: View?) {
        v ?: return

        synchronized(lock) {
            val now = SystemClock.elapsedRealtime()
            // With 1000, a click exactly 1000 ms later is still dropped.
            if (now - lastClickTime > debounceIntervalMillis) {
                lastClickTime = now
                onDebouncedClick(v)
            }
        }
    }

    abstract fun onDebouncedClick(v: View)
}
