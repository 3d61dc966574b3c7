/*
 * cancel clears rather than disposes, so the same Fetcher keeps tracking subscriptions added
 * afterwards.
 */
package fetch

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Holds a view model's running Rx subscriptions, so they are all disposed together when it is
 * cleared.
 */
class Fetcher<T : Disposable> @Inject constructor() {
    val subscriptions = CompositeDisposable()

    fun cancel() = subscriptions.clear()
}
