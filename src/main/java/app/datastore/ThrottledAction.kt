/*
 * Callable wrapper that runs the delegate only if more than 1000 ms have passed since the last
 * accepted run; calls arriving sooner are dropped, not deferred.
 */
package app.datastore

import android.os.SystemClock

/**
 * Simple throttle (not strictly debounce) for arbitrary lambda.
 */
internal class ThrottledAction(private val delegate: () -> Unit) : () -> Unit {
    private val intervalMillis = 1000
    private var lastInvokeTime: Long = 0
    private val lock = Any()

    override fun invoke() {
        synchronized(lock) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastInvokeTime > intervalMillis) {
                lastInvokeTime = now
                delegate.invoke()
            }
        }
    }
}
