/*
 * Declares what a scroll target offers: running a scroll block at a priority, applying a single
 * delta, and reporting whether scrolling is possible.
 */
package scroll2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

interface ScrollController {
    suspend fun scroll(
        scrollPriority: MutatePriority = MutatePriority.Default,
        block: suspend ScrollScope.() -> Unit
    )

    fun dispatchScrollDelta(delta: Float): Float

    fun canScroll(): Boolean

}
