/*
 * Subclasses build the Completable in execute; the suspend invoke extension awaits it and passes
 * subscriptions along.
 */
package core.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A use case without a result, built from untyped params.
 */
abstract class BaseActionUseCase {
    internal val subscriptions = CompositeDisposable()

    abstract fun execute(params: Any): Completable
}
