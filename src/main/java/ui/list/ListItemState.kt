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
    val empty: MutableStateFlow<Boolean>
    val messages: MutableStateFlow<DrawableSource?>
    val footer: MutableStateFlow<TextSource?>
    val canLoad: StateFlow<Boolean>
    val hasNextPage: StateFlow<Boolean>

    fun onScrolled(position: Int, view: RecyclerView)

    fun refresh()

    fun resetLoading()

    fun loadMore()

    fun startLoading()
}
