package app.viewmodel2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Event stream backed by a [Channel] and exposed as a [Flow].
 *
 * By default it buffers a single value and drops the oldest one on overflow, so the latest
 * value sent before a collector subscribes is still delivered.
 */
internal class EventChannel<T : Any>(buffer: Int = 1, strategy: BufferOverflow = BufferOverflow.DROP_OLDEST) {

    /**
     * With the defaults, send never suspends; a new value replaces an unread one.
     */
    internal val buffer: Channel<T> = Channel(buffer, strategy)
    /**
     * receiveAsFlow hands each value to one collector only, not to every collector.
     */
    private val sharedFlow: Flow<T> by lazy { this.buffer.receiveAsFlow() }

    val flow get() = sharedFlow
}
