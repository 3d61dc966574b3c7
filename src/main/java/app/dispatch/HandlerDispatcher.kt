/*
 * A sealed main-thread coroutine dispatcher with delay support, whose subclasses expose the
 * Android Handler that runs their work.
 */
package app.dispatch

import android.os.Handler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * The Handler that runs this dispatcher's tasks.
     */
    abstract val handler: Handler
}
