/*
 * Keeps list UI state in flows, including the refresh and loading flags and whether the adapter is
 * empty, and derives the error and progress visibility from them. The constructor hooks an
 * empty-state listener onto the adapter so that active follows emptiness. refresh, loadMore and
 * onScrolled hand control to the Listener. The owner must call resetLoading when the work ends.
 * Derived flows run eagerly in the given scope, so they stay current without collectors.
 */
package ui.list

import adapter.BaseHolderAdapter
import adapter.BindableHolder
import adapter.EmptyStateObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import listener.EmptyStateListener
import ui.model.DrawableSource
import ui.model.TextSource

open class ListController(
    scope: CoroutineScope,
    override var source: BaseHolderAdapter<*>?,
    paging: Boolean,
    var listener: Listener?
) : ListItemState{

    override val refreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val refreshEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val errorIcon: MutableStateFlow<DrawableSource?> = MutableStateFlow(null)
    override val retryText: MutableStateFlow<TextSource?> = MutableStateFlow(null)
    final override val errorVisible: StateFlow<Boolean>
    final override val progressVisible: StateFlow<Boolean>

    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * True while the adapter reports it is empty. It starts true, before any data arrives.
     */
    val active: MutableStateFlow<Boolean> = MutableStateFlow(true)

    interface Listener {
        fun onRefresh(controller: ListItemState)
        fun onLoadMore(controller: ListItemState)
        fun onScrollEnd(controller: ListItemState)
    }

    init {
        source?.run {
            emptyStateListener = object : EmptyStateListener {
                override fun onEmpty() {
                    active.value = true
                }

                override fun onNotEmpty() {
                    active.value = false
                }
            }

            // The observer is registered only once per adapter. A second controller on the same
            // adapter still replaces emptyStateListener, so only the latest controller's active
            // flag tracks emptiness.
            if (adapterObserver == null) {
                @Suppress("UNCHECKED_CAST")
                val observer = EmptyStateObserver(this as BaseHolderAdapter<BindableHolder<*>>)
                registerAdapterDataObserver(observer)
                adapterObserver = observer
            }
        }
        if(paging){
            // The error layout shows only when nothing is loading or refreshing and active is
            // true. The flag starts false.
            errorVisible = combine(loading, refreshing, active){
                // Example: list empty, not loading, not refreshing gives true. Any load in
                // progress hides it.
                loading, refreshing, active -> !loading && !refreshing && active
            }.stateIn(scope, SharingStarted.Eagerly, false)

            progressVisible = combine(loading, refreshing, active){
                // Example: loading=true and refreshing=true gives false, so a refresh never also
                // shows this progress. It also shows only while the list is empty.
                loading, refreshing, active -> loading.and(!refreshing) && active
            }.stateIn(scope, SharingStarted.Eagerly, false)
        }else{
            // Without paging the error never shows, since no code here writes this flow.
            errorVisible = MutableStateFlow(false)
            progressVisible = combine(loading, refreshing, active){
                loading, refreshing, active -> loading.and(!refreshing) && active
            }.stateIn(scope, SharingStarted.Eagerly, false)
        }
    }

    /**
     * An empty adapter suppresses scroll-end. With no adapter attached, the listener is still
     * called.
     */
    override fun onScrolled(position: Int, view: RecyclerView) {
        val source = source
        if(source != null && source.itemCount == 0) return
        listener?.onScrollEnd(this)
    }

    override fun refresh() {
        // The flag is set before the callback, so the listener already sees a refresh in progress.
        refreshing.value = true
        listener?.onRefresh(this)
    }

    /**
     * Clears both flags. Until the owner calls it after a refresh or load, the progress and error
     * flows keep their in-progress values.
     */
    override fun resetLoading() {
        loading.value = false
        refreshing.value = false
    }

    override fun loadMore() {
        listener?.onLoadMore(this)
    }

    override fun startLoading() {
        // Only raises the flag; it does not call the listener.
        loading.value = true
    }

    val pending: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
