/*
 * A shared function object that takes no arguments, does nothing and returns Unit.
 */
package app.startup

internal object UnitSupplier : () -> Unit {

    override fun invoke() {
    }
}
