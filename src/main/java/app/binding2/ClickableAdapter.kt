/*
 * Base adapter that binds each holder to the model at its position and keeps one optional click
 * delegate. Subclasses supply getItem, and binding casts every holder to BindingViewHolder.
 */
package app.binding2

import adapter.BaseHolderAdapter
import adapter.BindableHolder
import adapter.ItemClickDelegate
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableAdapter<M : Any> : BaseHolderAdapter<BindableHolder<M>>() {
    var listener: ItemClickDelegate<M>? = null

    /**
     * Each holder must be a BindingViewHolder for this model, or the cast throws.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<*, M>).bind(position, getItem(position))
    }

    abstract fun getItem(position: Int): M

    /**
     * Wraps the lambda in a new delegate, replacing any earlier listener.
     */
    fun setOnItemClickListener(f: (Int, View, M) -> Unit) {
        listener = ItemClickDelegate(f)
    }
}
