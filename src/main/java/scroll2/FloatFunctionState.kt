/*
 * A (Float) -> Float that reads its State on every call, so the newest function handles each
 * delta.
 */
package scroll2

import androidx.compose.runtime.State

internal class FloatFunctionState(
    private val currentOffsetFunction: State<(Float) -> Float>
) : (Float) -> Float {
    override fun invoke(delta: Float): Float = currentOffsetFunction.value.invoke(delta)
}
