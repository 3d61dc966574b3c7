/*
 * A shared do-nothing callback, the confirm action of createExceptionHandler's default
 * response-error dialog.
 */
package app.viewmodel

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
