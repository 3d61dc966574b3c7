/*
 * Stores the first emitted value that matches predicate into result, then throws
 * AbortFlowException to stop collection; non-matching values are skipped.
 */
package flow

import flowinternal.AbortFlowException
import kotlin.jvm.internal.Ref

class FirstCollector(
    val predicate: suspend (Any?) -> Boolean,
    val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            // Stop collecting when found.
            throw AbortFlowException(this)
        }
    }
}
