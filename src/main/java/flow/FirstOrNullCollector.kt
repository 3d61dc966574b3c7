/*
 * Stores the first emitted value, even null, into ref and throws AbortFlowException so no further
 * values are collected.
 */
package flow

import flowinternal.AbortFlowException
import kotlin.jvm.internal.Ref

class FirstOrNullCollector(
    val ref: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ref.element = value
        // Stop collecting after first value emitted.
        throw AbortFlowException(this)
    }
}
