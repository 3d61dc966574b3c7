/*
 * Stores the one emitted value into ref, which must start as AppUtils.UNINITIALIZED; a second
 * emission fails the require check.
 */
package flow

import common.AppUtils
import kotlin.jvm.internal.Ref

class SingleCollector<T>(
    val ref: Ref.ObjectRef<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        require(ref.element === AppUtils.UNINITIALIZED) { "Flow has more than one element" }
        ref.element = value
    }
}
