/*
 * Tracks a count of blocking tasks that never drops below zero and mirrors each new value into a
 * StateFlow for observers.
 */
package app.validation

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BlockingTaskCounter {
    internal val count = AtomicInteger(0)
    internal val mutableCount: MutableStateFlow<Int>
    val countFlow: StateFlow<Int>
    /**
     * Zeroes the atomic and the flow together under the same lock used by decrement.
     */
    fun reset() = synchronized(count) {
        count.set(0)
        mutableCount.value = 0
    }
    fun decrement() {
        val newValue = synchronized(count) {
            var newValue = count.decrementAndGet()
            // Decrementing at zero would give -1; it is clamped back to 0, and 0 is published.
            if (newValue < 0) {
                count.set(0)
                newValue = 0
            }
            newValue
        }
        mutableCount.value = newValue
    }

    init {
        mutableCount = MutableStateFlow(0)
        countFlow = mutableCount.asStateFlow()
    }

}
