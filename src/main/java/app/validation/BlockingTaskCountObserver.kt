/*
 * Turns a stream of task counts into two callbacks. onBlocking fires when the count leaves zero
 * for a positive value, and onUnblocking fires when it returns to zero. Every call is logged with
 * the tag, and repeated counts change nothing.
 */
package app.validation

import logging.Logger

class BlockingTaskCountObserver(
    private val tag: String,
    private val onBlocking: () -> Unit,
    private val onUnblocking: () -> Unit,
) : (Int) -> Unit {
    private val lock = Any()
    /**
     * Starts at zero, so the first positive count triggers onBlocking. Callbacks run while the
     * lock is held.
     */
    private var lastCount = 0
    override fun invoke(newCount: Int) {
        synchronized(lock) {
            // Example: counts 0, 2, 3, 0 give onBlocking at 2, only a log at 3, and onUnblocking
            // at 0. A negative count from zero is just logged.
            if (newCount != lastCount) {
                if (newCount == 0) {
                    Logger.log(
                        tag + "::BlockingTaskCountObserver new=" + newCount + " last=" + lastCount + " -> onUnblocking",
                    )
                    onUnblocking()
                } else if (lastCount == 0 && newCount > 0) {
                    if (newCount > 0) {
                        onBlocking()
                    }
                    Logger.log(
                        tag + "::BlockingTaskCountObserver new=" + newCount + " last=" + lastCount + " -> onBlocking",
                    )
                } else {
                    Logger.log(tag + "::BlockingTaskCountObserver new=" + newCount + " last=" + lastCount)
                }
                lastCount = newCount
            } else {
                Logger.log(tag + "::BlockingTaskCountObserver new=" + newCount + " last=" + lastCount)
            }
        }
    }

}
