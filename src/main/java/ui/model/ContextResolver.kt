/*
 * Lets a value be produced on demand from an Android Context.
 */
package ui.model

import android.content.Context

interface ContextResolver<out T> {
    fun getBy(context: Context): T
}
