/*
 * Suspends in a pointer-event scope by passing that scope to PointerAwaiter.awaitAll.
 */
package scroll2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal val awaitAllPointersUp: suspend AwaitPointerEventScope.() -> Unit = {
    PointerAwaiter.awaitAll(this)
}
