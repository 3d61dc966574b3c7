/*
 * Splits list state into mutable flows that the implementation and the view model set, and
 * read-only flows the layout only observes. The methods are the list's calls back for scrolling,
 * refreshing and paging.
 */
package ui.list

import adapter.BaseHolderAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.model.DrawableSource
import ui.model.TextSource

/**
 * State of one (paged) list as its layout binds it, and the actions the list sends back.
 */
interface ListItemState {
    var source: BaseHolderAdapter<*>?
    val refreshing: MutableStateFlow<Boolean>
    val refreshEnabled: MutableStateFlow<Boolean>
    val errorIcon: MutableStateFlow<DrawableSource?>
    val retryText: MutableStateFlow<TextSource?>
    /**
     * The layout cannot write these two; only the implementation decides when the error or
     * progress views show.
     */
    val errorVisible: StateFlow<Boolean>
    val progressVisible: StateFlow<Boolean>

    fun onScrolled(position: Int, view: RecyclerView)

    fun refresh()

    fun resetLoading()

    fun loadMore()

    fun startLoading()
}
