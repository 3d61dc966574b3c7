package app.viewmodel

/**
 * A shared do-nothing callback, the confirm action of createExceptionHandler's default lastStand
 * dialog.
 */
internal object OnFailureAction : () -> Unit {
    override fun invoke() = Unit
}
