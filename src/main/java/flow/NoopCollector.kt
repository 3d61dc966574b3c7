package flow

class NoopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value throws, so this collector suits only flows that emit nothing.
        throw NullPointerException()
    }
}
