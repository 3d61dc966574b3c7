/*
 * Base RecyclerView adapter that creates typed bindable holders through the abstract createHolder
 * factory and can report empty and non-empty states through an EmptyStateObserver. The observer is
 * registered when the adapter is attached to a RecyclerView and unregistered when it is detached.
 * emptyStateListener must therefore be set before attaching, or no observer is created. While
 * attached, the RecyclerView is held through a weak-reference delegate.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegate.weakReference
import listener.EmptyStateListener

abstract class BaseHolderAdapter<HOLDER : BindableHolder<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var emptyStateListener: EmptyStateListener? = null
    var adapterObserver: EmptyStateObserver? = null

    private var recyclerViewWeakRef: RecyclerView? by weakReference()

    abstract fun createHolder(parent: ViewGroup, viewType: Int): HOLDER

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewWeakRef = recyclerView
        // The adapterObserver check registers the observer only once, so a second attach does not
        // add a duplicate that would fire every callback twice.
        if (emptyStateListener != null && adapterObserver == null) {
            @Suppress("UNCHECKED_CAST")
            val emptyStateObserver = EmptyStateObserver(this as BaseHolderAdapter<BindableHolder<*>>)
            registerAdapterDataObserver(emptyStateObserver)
            adapterObserver = emptyStateObserver
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)
        // initialize runs exactly once per created holder and before any bind, so holders can set
        // up listeners there.
        holder.initialize()
        return holder
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindableHolder<*>
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as BindableHolder<*>
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BindableHolder<*>
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the stored observer lets a later attach register a fresh one.
        recyclerViewWeakRef = null
        adapterObserver?.let {
            unregisterAdapterDataObserver(it)
            adapterObserver = null
        }
    }

}
