/*
 * A shared do-nothing callback that paging load errors pass as their dialog confirm action.
 */
package app.viewmodel

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
