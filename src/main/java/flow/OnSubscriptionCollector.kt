package flow

import flowinternal.SafeCollector
import kotlin.coroutines.coroutineContext

class OnSubscriptionCollector<T> : FlowCollector<T> {
    suspend fun onSubscription() {
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            // There is no subscription action to run, so this always fails.
            throw NullPointerException()
        } finally {
            // This finally runs even though the try always throws, so releaseIntercepted is never
            // skipped.
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
