/*
 * Subclasses describe the work as an Rx Completable. The execute extension awaits it, tracked in
 * subscriptions.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A use case without a result: it completes or fails. [execute] runs it and suspends until then.
 */
abstract class CompletableUseCase<P> {
    internal val subscriptions = CompositeDisposable()

    abstract fun buildUseCase(params: P): Completable

    /** Stops the runs still pending; their callers are cancelled. */
    fun cancel() {
        // clear, unlike dispose, keeps the set usable, so runs can start again after a cancel.
        subscriptions.clear()
    }
}
