/*
 * Subclasses only build the Single. watch adds scheduling, callbacks and tracking, while the
 * suspend invoke extension awaits the Single with subscriptions passed along. Each watch call
 * calls execute again and subscribes anew.
 */
package core.usecase

import app.callback.Callback
import app.core.watch.Watcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A use case with one result of type [R], built from untyped params. It runs either by [watch],
 * which reports to a Callback on the main thread, or by the suspend [invoke].
 */
abstract class BaseUseCase<out R : Any> : Watcher<Disposable, R, Any> {
    /**
     * Holds the Disposable of every run that watch starts, until reset.
     */
    internal val subscriptions = CompositeDisposable()

    abstract fun execute(params: Any): Single<out R>

    /**
     * onStart comes first, then onSuccess or onError, then onComplete, which also comes when the
     * run is disposed before it ends. The request runs on the IO scheduler (Retrofit's calls are
     * synchronous; on the main thread Android refuses network access).
     */
    override fun watch(callback: Callback<in R>, params: Any): Disposable =
        execute(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { callback.onStart() }
            .doFinally { callback.onComplete() }
            .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
            .also { subscriptions.add(it) }

    /** Disposes the runs still pending. */
    fun reset() {
        // clear rather than dispose, so the composite keeps accepting runs from later watch calls
        // instead of disposing them as they are added.
        subscriptions.clear()
    }
}
