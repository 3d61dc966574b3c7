/*
 * Debounced click listener that hands each accepted click's view to a lambda.
 */
package app.datastore

import android.view.View

internal class DebouncedLambdaClickListener(
    interval: Int,
    private val action: (View) -> Unit
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        action.invoke(v)
    }
}
