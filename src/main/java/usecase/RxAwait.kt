/*
 * Bridges RxJava sources into coroutines. Each await wraps its subscription in a
 * TrackedSubscription held in an optional CompositeDisposable, which ties the two sides together:
 * cancelling the coroutine disposes the Rx subscription, and clearing the tracker cancels the
 * waiting coroutine. A source that ends normally only removes its handle from the tracker.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subscribes and suspends until the Single succeeds or fails. Cancelling the coroutine disposes the
 * subscription; disposing it through [tracker] cancels the coroutine.
 */
suspend fun <T : Any> Single<out T>.await(tracker: CompositeDisposable? = null): T =
    suspendCancellableCoroutine { cont ->
        val handle = TrackedSubscription(tracker) { cont.cancel() }
        // Each callback releases the handle before resuming, so finished runs do not pile up in
        // the tracker.
        handle.subscription = subscribe(
            { handle.release(); cont.resume(it) },
            { handle.release(); cont.resumeWithException(it) }
        )
        // Disposing here stops the Rx work when the coroutine is cancelled.
        cont.invokeOnCancellation { handle.dispose() }
    }

/**
 * As [Single.await], for a Completable.
 */
suspend fun Completable.await(tracker: CompositeDisposable? = null): Unit = toSingleDefault(Unit).await(tracker)

/**
 * A subscription held in a tracker until it ends; disposing it also runs [onDispose].
 */
private class TrackedSubscription(
    private val tracker: CompositeDisposable?,
    private val onDispose: () -> Unit,
) : Disposable {
    @Volatile
    var subscription: Disposable? = null
        set(value) {
            field = value
            // Covers a dispose that happens before subscribe returns: the late subscription is
            // disposed as soon as it arrives.
            if (disposed) value?.dispose()
        }

    @Volatile
    private var disposed = false

    init {
        tracker?.add(this)
    }

    /** Called when the source has ended: leaves the tracker without disposing anything. */
    fun release() {
        tracker?.delete(this)
    }

    override fun dispose() {
        // Makes repeated calls harmless. A tracker clear calls dispose, whose onDispose cancels
        // the coroutine, and the cancellation handler calls dispose again; that second call
        // returns here.
        if (disposed) return
        disposed = true
        subscription?.dispose()
        tracker?.delete(this)
        onDispose()
    }

    override fun isDisposed(): Boolean = disposed
}
