/*
 * Base view model that turns coroutine and paging failures into confirm dialogs sent through
 * errorChannel, and counts blocking tasks so a loading state can be observed. A failure is
 * unwrapped from a RuntimeException to its cause, then routed by type: IOException to
 * onNetworkConnectFailed with a code, UnauthorizedException to onUnauthorized, and
 * ResponseException and anything else to message dialogs. scopeLaunch and scopeLaunchBlocking
 * launch in viewModelScope with exceptionHandler by default; the blocking one raises the counter
 * before launch and lowers it on completion. pagingLoader lazily builds a PagingLoader whose
 * LoadCallback appends each page to the adapter and reports errors through the same dialog paths.
 */
package app.viewmodel

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.binding2.ListAdapter
import app.error.ResponseException
import app.error.UnauthorizedException
import app.error2.NoInternetException
import app.network.networkErrorCode
import app.viewmodel2.FetchViewModel
import paging.BasePagingUseCase
import timber.log.Timber
import ui.list.ListController
import ui.model.ConfirmRequest
import ui.model.TextSource
import ui.list.ListItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.com.solleno.base.model.IListModel
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.hoya.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel constructor(application: Application) : FetchViewModel(application) {

    /**
     * Default handler for scopeLaunch and scopeLaunchBlocking. Unlike ErrorRoutingHandler it does
     * not log every exception, and it has its own CancellationException branch that only logs.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Unwraps one level, and only when a cause exists: a RuntimeException wrapping a
                // SocketTimeoutException routes as an IOException, while a RuntimeException with
                // no cause is routed as itself.
                val root = (exception as? RuntimeException)?.cause ?: exception
                when (root) {
                    is IOException -> onNetworkConnectFailed(networkErrorCode(root), root)
                    is UnauthorizedException -> onUnauthorized(root)
                    is ResponseException -> {
                        showMessageDialog(root.toTextSource(), onConfirmBack = DismissAction)
                        root.failureResponse?.let {
                            Timber.d(it.toString())
                        }
                    }
                    is CancellationException -> Timber.e(root)
                    else -> showMessageDialog(onConfirmBack = IgnoreAction)
                }
            }
        }

    /**
     * Message of the exception: its string resource if set, else its text, else [fallbackId].
     */
    fun ResponseException.toTextSource(@StringRes fallbackId: Int = R.string.msg_common_error): TextSource {
        val messageId = messageRes
        if (messageId != null) {
            return TextSource.Dynamic(messageId)
        }
        // Copied into a local so the isNullOrEmpty check smart-casts it to non-null for
        // TextSource.plain; an empty string counts as missing and yields the fallback.
        val message = message
        return if (message.isNullOrEmpty()) {
            TextSource.Dynamic(fallbackId)
        } else {
            TextSource.plain(message)
        }
    }

    /**
     * Builds an ErrorRoutingHandler from per-type callbacks whose defaults match exceptionHandler,
     * except that response errors get an explicitly cancelable dialog and the fallback gets
     * OnFailureAction. It has no CancellationException branch, so such an exception goes to
     * lastStand unless unwrapping yields one of the routed types.
     */
    fun createExceptionHandler(
        handleNetworkIssue: (Int, Throwable) -> Unit = ::onNetworkConnectFailed,
        handleAuthenticationIssue: (UnauthorizedException) -> Unit = ::onUnauthorized,
        handleResponseIssue: (ResponseException) -> Unit = {
            showMessageDialog(it.toTextSource(), cancelable = true, onConfirmBack = NoOpAction)
        },
        lastStand: (Throwable) -> Unit = {
            showMessageDialog(onConfirmBack = OnFailureAction)
        }
    ): CoroutineExceptionHandler =
        ErrorRoutingHandler(handleNetworkIssue, handleAuthenticationIssue, handleResponseIssue, lastStand)

    /**
     * The returned Lazy calls PagingLoaderFactory on first access, which pulls the request, use
     * case and adapter from the providers and builds the controller; later accesses reuse that
     * controller. Kotlin's lazy without a mode argument initializes synchronized.
     */
    fun pagingLoader(
        adapterProvider: () -> ListAdapter<Any>,
        requestProvider: () -> IPagingRequest,
        useCaseProvider: () -> BasePagingUseCase<IListModel<Any>, IPagingRequest>,
        autoLoad: Boolean = true,
        showLoading: Boolean = true,
        emptyMessageRes: Int = NONE,
        errorMessageRes: Int? = R.string.msg_empty_data,
        onLoaded: (IListModel<Any>) -> Unit
    ): Lazy<ListController> = lazy(
        PagingLoaderFactory(
            requestProvider,
            useCaseProvider,
            adapterProvider,
            this,
            onLoaded,
            autoLoad,
            emptyMessageRes,
            errorMessageRes,
            showLoading
        )
    )

    /**
     * Non-cancelable dialog with only a Back button and no positive callback passed.
     */
    fun showErrorDialog(@StringRes messageId: Int) {
        val dialog = ConfirmRequest(
            message = TextSource.Dynamic(messageId),
            positive = TextSource.Dynamic(R.string.back),
            cancelable = false
        )
        errorChannel.sendOnViewModelScope(dialog)
    }

    /**
     * Two-button dialog: onPositiveSelected is attached to the positive button only, and Cancel is
     * given no callback here.
     */
    fun showConfirmDialog(
        @StringRes messageId: Int,
        positiveId: Int = R.string.common_ok,
        cancelable: Boolean = true,
        onPositiveSelected: () -> Unit
    ) {
        val dialog = ConfirmRequest(
            message = TextSource.Dynamic(messageId),
            positive = TextSource.Dynamic(positiveId),
            negative = TextSource.Dynamic(R.string.cancel),
            cancelable = cancelable,
            onPositiveSelected = onPositiveSelected
        )
        errorChannel.sendOnViewModelScope(dialog)
    }

    /**
     * Every parameter has a default, so showMessageDialog() alone shows the common error with a
     * Close button and a do-nothing confirm.
     */
    fun showMessageDialog(
        message: TextSource = TextSource.Dynamic(R.string.msg_common_error),
        positive: TextSource = TextSource.Dynamic(R.string.close),
        cancelable: Boolean = true,
        onConfirmBack: (() -> Unit) = ConfirmBackAction
    ) {
        val dialog = ConfirmRequest(
            message = message,
            positive = positive,
            cancelable = cancelable,
            onPositiveSelected = onConfirmBack
        )
        errorChannel.sendOnViewModelScope(dialog)
    }

    /**
     * Inner, so subclasses can reach this view model's dialog, error and counter members;
     * LoadCallback builds on it.
     */
    abstract inner class BaseCallback<RESULT : Any> : ResultCallback<RESULT>()

    /**
     * ListController on viewModelScope that pages params through useCase into adapter; the
     * listener below decides when loadMore runs.
     */
    inner class PagingLoader<P : IPagingRequest, C : IListModel<R>, R : Any>(
        val adapter: ListAdapter<R>,
        val params: P,
        val useCase: BasePagingUseCase<C, P>,
        val onLoaded: (C) -> Unit,
        autoLoad: Boolean
    ) : ListController(
        viewModelScope, adapter, autoLoad,
        object : ListController.Listener {
            /**
             * params is reset and the adapter cleared before loadMore, so the new request starts
             * from the reset params instead of appending to stale items.
             */
            override fun onRefresh(scene: ListItemState) {
                params.reset()
                adapter.clear()
                scene.loadMore()
            }

            override fun onLoadMore(pagingScene: ListItemState) {
                pagingScene.loadMore()
            }

            override fun onScrollEnd(pagingScene: ListItemState) {
                // loadMore already returns on the last page, so this check only avoids the call.
                if (!params.isLastPage) {
                    pagingScene.loadMore()
                }
            }
        }
    ) {

        // Each call resets the use case, subscribes a fresh LoadCallback with the current params,
        // and adds the returned disposable to fetcher.subscriptions.
        override fun loadMore() {
            if (params.isLastPage) {
                return
            }
            useCase.reset()
            val observer = LoadCallback(this)
            val disposable = useCase.watch(observer, params)
            fetcher.subscriptions.add(disposable)
        }

        inner class LoadCallback(
            val controller: ListItemState
        ) : BaseCallback<C>() {

            override fun onStart() {
                // While cancelled is set, a page load counts as a blocking task, raising the same
                // counter as startBlockingTask; onComplete lowers it under the same check.
                if (cancelled) {
                    blockingTaskCounter.mutableCount.value = blockingTaskCounter.count.incrementAndGet()
                }
                controller.startLoading()
            }

            /**
             * Items are appended first, so onLoaded sees the adapter already holding this page.
             */
            override fun onSuccess(result: C) {
                adapter.append(result.items)
                onLoaded(result)
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
                when (e) {
                    is IOException -> {
                        // 3585: no connection, 3586: connection refused, 3587: timeout, 0: other
                        val code = when (e) {
                            is NoInternetException -> 3585
                            is ConnectException -> 3586
                            is SocketTimeoutException -> 3587
                            else -> 0
                        }
                        onNetworkConnectFailed(code, e)
                    }
                    is UnauthorizedException -> onUnauthorized(e)
                    is ResponseException -> {
                        // An empty or null message falls back to the common error text, read from
                        // the scene's resources when sceneRef yields them, otherwise from the
                        // application's resources.
                        val message = if (e.message.isNullOrEmpty()) {
                            sceneRef?.hostResources()?.getString(R.string.msg_common_error)
                                ?: getApplication<Application>().resources.getString(R.string.msg_common_error)
                        } else {
                            e.message.toString()
                        }
                        showMessageDialog(
                            message = TextSource.plain(message),
                            cancelable = true,
                            onConfirmBack = EmptyAction
                        )
                        // The failure response is only logged at debug level, after the dialog is
                        // queued.
                        e.failureResponse?.let {
                            Timber.d(it.toString())
                        }
                    }
                    else -> showMessageDialog(cancelable = true, onConfirmBack = EmptyAction)
                }
            }

            override fun onComplete() {
                if (cancelled) {
                    blockingTaskCounter.decrement()
                }
                // Clears the controller's loading state after any blocking count is lowered.
                controller.resetLoading()
            }
        }
    }

    // Blocking tasks ------------------------------------------------------------------------------

    /**
     * Counts one more blocking task; while any runs, the screen shows its loading dialog.
     */
    fun startBlockingTask() {
        // incrementAndGet updates count atomically and the new value is published to mutableCount;
        // for example, a count of 0 becomes 1 and observers receive 1.
        blockingTaskCounter.mutableCount.value = blockingTaskCounter.count.incrementAndGet()
    }

    /**
     * Counts one blocking task as finished.
     */
    fun finishBlockingTask() {
        blockingTaskCounter.decrement()
    }

    /**
     * Launches [block] in viewModelScope as a blocking task: counted from the launch until it
     * completes, fails or is cancelled. Failures go to [handler].
     */
    fun scopeLaunchBlocking(
        handler: CoroutineExceptionHandler = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Counting before the launch means the count is already up even if the job fails at once.
        // invokeOnCompletion fires on normal completion, failure and cancellation, so each start
        // is matched by one finish.
        startBlockingTask()
        return viewModelScope.launch(handler, block = block).apply {
            invokeOnCompletion { finishBlockingTask() }
        }
    }

    /**
     * Launches [block] in viewModelScope without counting it as a blocking task.
     */
    fun scopeLaunch(
        handler: CoroutineExceptionHandler = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(handler, block = block)

    // Error handling ------------------------------------------------------------------------------

    /**
     * On network connect failed, by error code:
     * 0 for an unknown failure, 3585 for no connection ([NoInternetException]),
     * 3586 to 3588 for failures reaching the server ([ConnectException], [SocketTimeoutException], ...).
     * Other codes are ignored.
     */
    fun onNetworkConnectFailed(code: Int, error: Throwable) {
        when (code) {
            0 -> showErrorDialog(R.string.msg_common_error)
            3585 -> {
                // For no connection, the Settings button opens the wireless settings screen
                // through openIntent, and Back is given no callback.
                val dialog = ConfirmRequest(
                    message = TextSource.Dynamic(R.string.msg_no_network_connections),
                    positive = TextSource.Dynamic(R.string.common_settings),
                    negative = TextSource.Dynamic(R.string.back),
                    cancelable = true,
                    onPositiveSelected = {
                        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        openIntent(intent, false)
                    }
                )
                errorChannel.sendOnViewModelScope(dialog)
            }
            // Codes 3586 to 3588 all share one server-connection message.
            3586, 3587, 3588 -> {
                showErrorDialog(R.string.msg_error_server_connection)
            }
            else -> Unit
        }
    }

    /**
     * Only logs at info level; a subclass overrides this to react. Both default handlers and
     * LoadCallback.onError route unauthorized errors here.
     */
    open fun onUnauthorized(error: UnauthorizedException) {
        Timber.i(error, "onUnauthorized ${error.message}")
    }

    /**
     * Default confirm action of showMessageDialog; being private, only this class can pass it.
     */
    private object ConfirmBackAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * DismissAction and IgnoreAction are do-nothing callbacks that exceptionHandler passes for
     * response errors and for the fallback case.
     */
    object DismissAction : () -> Unit {
        override fun invoke() = Unit
    }

    object IgnoreAction : () -> Unit {
        override fun invoke() = Unit
    }

    companion object {
        /**
         * Default of pagingLoader's emptyMessageRes; PagingLoaderFactory reads it as no
         * empty-state icon.
         */
        const val NONE = 0
    }
}
