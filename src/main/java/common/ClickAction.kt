/*
 * Implements () -> Unit itself, so an instance fits wherever that type is expected.
 */
package common

/**
 * A click handler handed to a Compose button: invoking it runs [action].
 */
class ClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
