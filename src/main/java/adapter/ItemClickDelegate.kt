/*
 * Single-method item-click callback; as a fun interface it can be written as a lambda.
 */
package adapter

import android.view.View

fun interface ItemClickDelegate<T> {
    fun onItemClick(position: Int, view: View, item: T)
}
