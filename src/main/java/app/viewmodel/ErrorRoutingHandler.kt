/*
 * Coroutine exception handler that logs every exception, unwraps a RuntimeException to its cause,
 * and hands the result to one of four callbacks by type. createExceptionHandler in BaseViewModel
 * builds it with default callbacks.
 */
package app.viewmodel

import app.error.ResponseException
import app.error.UnauthorizedException
import app.network.networkErrorCode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import java.io.IOException

internal class ErrorRoutingHandler(
    private val onNetworkFailed: (Int, Throwable) -> Unit,
    private val onAuthFailed: (UnauthorizedException) -> Unit,
    private val onAppError: (ResponseException) -> Unit,
    private val onFallbackError: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // Unwraps one level, and only when a cause exists: RuntimeException(IOException) reaches
        // onNetworkFailed, while a bare RuntimeException reaches onFallbackError.
        val root = (exception as? RuntimeException)?.cause ?: exception
        when (root) {
            is IOException -> {
                // networkErrorCode turns the IOException into the code that onNetworkFailed
                // receives.
                val errorType = networkErrorCode(root)
                onNetworkFailed.invoke(errorType, root)
            }
            is UnauthorizedException -> onAuthFailed.invoke(root)
            is ResponseException -> onAppError.invoke(root)
            else -> onFallbackError.invoke(root)
        }
    }
}
