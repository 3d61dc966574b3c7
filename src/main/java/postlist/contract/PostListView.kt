/*
 * The contract that a post list screen exposes to its view. It offers the filter mode as a flow
 * that can also be set, the filter adapter to show, the banner, the paging state, and a sourceType
 * string that the implementation uses to choose between event and news behaviour.
 */
package postlist.contract

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import feature.navigation.NavigationViewModel
import ui.list.ListItemState
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.SimpleBlog

interface PostListView : NavigationViewModel {
    fun getFilterModeFlow(): StateFlow<FilterMode>

    fun setFilterMode(mode: FilterMode)

    fun getAdapterFlow(): StateFlow<RecyclerView.Adapter<*>?>

    fun getPagingState(): ListItemState

    val sourceType: String

    fun getBannerFlow(): StateFlow<SimpleBlog?>
}
