/*
 * Subclasses only describe the work as an Rx Single. The execute extension subscribes to it and
 * tracks each run in subscriptions, the set that cancel empties.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A use case with one result. [buildUseCase] describes the work; [execute] runs it and suspends
 * until its result.
 */
abstract class SingleUseCase<P, R : Any> {
    internal val subscriptions = CompositeDisposable()

    abstract fun buildUseCase(params: P): Single<R>

    /** Stops the runs still pending; their callers are cancelled. */
    fun cancel() {
        // clear keeps the set usable for later runs, where dispose would end it for good.
        subscriptions.clear()
    }
}
