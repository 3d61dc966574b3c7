package postlist.contract

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import listing.ListItemState
import ui.base.ScreenViewModel
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.SimpleBlog

interface PostListView : ScreenViewModel {
    fun getFilterModeFlow(): StateFlow<FilterMode>

    /**
     * In PostListViewModel, passing the current mode again resets it to NONE.
     */
    fun setFilterMode(mode: FilterMode)

    /**
     * Emits null while no filter list should be shown.
     */
    fun getAdapterFlow(): StateFlow<RecyclerView.Adapter<*>?>

    fun getPagingAdapter(): ListItemState

    fun getSourceType(): String

    fun getBannerFlow(): StateFlow<SimpleBlog?>
}
