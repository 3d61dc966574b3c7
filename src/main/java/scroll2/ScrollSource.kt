/*
 * Declares something that handles a scroll delta inside a ScrollScope and returns a float result.
 */
package scroll2

import androidx.compose.foundation.gestures.ScrollScope

interface ScrollSource {
    suspend fun onScroll(scope: ScrollScope, delta: Float): Float
}
