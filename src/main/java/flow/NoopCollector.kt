/*
 * Rejects every emitted value by throwing NullPointerException.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class NoopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
