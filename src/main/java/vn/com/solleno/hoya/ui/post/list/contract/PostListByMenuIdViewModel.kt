package vn.com.solleno.hoya.ui.post.list.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.datastore.collectLatestInStarted
import dagger.hilt.android.lifecycle.HiltViewModel
import feature.navigation.NavigationHost
import feature.usecase.PostPagingUseCase
import javax.inject.Inject
import postlist.contract.PostListViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import paging.BasePagingUseCase
import postlist.PostListByMenuIdFragmentArgs
import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.KeyValue
import vn.com.solleno.base.model.menu.MenuBlogRequest
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.PageBlogModel

@HiltViewModel
class PostListByMenuIdViewModel @Inject constructor(application: Application) :
    PostListViewModel(application) {

    companion object {
        private const val DEFAULT_ID = 0
    }

    private val navArgs by NavArgsLazy(PostListByMenuIdFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("ViewModel $this has null arguments")
    }

    override val sourceType: String
        get() = navArgs.category

    /**
     * Trạng thái theo dõi đã xử lý chọn lọc theo category hay chưa(cờ):
     * - true: có thể lọc theo category nếu có category trong nav
     * - false: đã xử lý lọc cưỡng chế của category rồi
     */
    private val menuFilterPending = MutableStateFlow(true)

    /**
     * The request is created once, from the navigation id, and the same instance is reused for
     * every page.
     */
    private val menuBlogRequest = lazy {
        @Suppress("KotlinConstantConditions")
        MenuBlogRequest(navArgs.id)
    }

    @Inject
    lateinit var fetchMenuBlogsUseCase: PostPagingUseCase
    private val fetchMenuBlogsProvider = lazy {
        fetchMenuBlogsUseCase
    }

    override fun createPagingSource(): BasePagingUseCase<PageBlogModel, CommonPagingRequest> {
        return fetchMenuBlogsProvider.value
    }

    override fun onPageLoaded(model: PageBlogModel) {
        /* Lưu danh sách các subMenu (là danh sách các category con)
         * Chỉ cập nhật khi danh sách category còn trống */
        if (getCategoryPager().itemCount == 0) {
            getCategoryPager().setItems(model.subMenus)
        }
        // The category from navigation is applied at most once, on the first page that meets these
        // conditions. After that the flag stays false, so later pages never override the user's
        // choice.
        if (navArgs.pId != DEFAULT_ID && navArgs.id != DEFAULT_ID && menuFilterPending.value) {
            // Nếu có nav param pId và id khác mặc định và đang ở cờ
            // có thể lọc theo category thì ta sẽ tìm kiếm trong
            // categoryPager xem item nào có id bằng với navParam id để xác định vị trí
            // (không tìm thấy thì lấy vị trí đầu), chọn vị trí này để lọc theo category đó
            // rồi hạ cờ đi
            setFilterMode(FilterMode.BY_CATEGORY)
            getCategoryPager().apply {
                val index = items.indexOfFirst { it.id == navArgs.id.toString() }
                // An id that is missing from the sub-menus falls back to the first category.
                val selectedIndex = if (index < 0) 0 else index
                select(selectedIndex, false)
            }
            menuFilterPending.value = false
        }
        if (getTagPager().itemCount == 0) {
            // An "All" entry with an empty key is kept at index 0, ahead of the server tags.
            getTagPager().setItems(mutableListOf(KeyValue("", "All")).apply {
                addAll(model.tags ?: emptyList())
            })
        }
    }

    /**
     * Theo dõi bộ lọc hiện tại, cập nhật request và tải lại danh sách khi bộ lọc thay đổi
     * */
    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        /**
         * Ta theo dõi medataFilter, một flow trả về dữ liệu phù hợp để truyền vào filter của Request
         * theo đúng thông tin chọn lấy
         * */
        medataFilter.collectLatestInStarted(scene.lifecycleOwner) { menuBlogRequest ->
            if (menuBlogRequest != buildPagingRequest()) {
                // This lambda's menuBlogRequest is the filter value, not the field. The single
                // shared request is changed in place rather than replaced, so the paging source
                // keeps reading the same object.
                if (menuBlogRequest != null) {
                    (buildPagingRequest() as MenuBlogRequest).id = menuBlogRequest.id
                    (buildPagingRequest() as MenuBlogRequest).filterDomainCriteria =
                        DomainCriteria(tagIds = menuBlogRequest.tags)
                } else { // khi không cần lọc
                    (buildPagingRequest() as MenuBlogRequest).id =
                        if (navArgs.pId != DEFAULT_ID) navArgs.pId else navArgs.id
                    (buildPagingRequest() as MenuBlogRequest).filterDomainCriteria = DomainCriteria(tagIds = null)
                }
                // The reload runs only when the filter differs from the current request, so a
                // repeated identical filter value triggers no extra load.
                resetAndReload()
            }
        }
    }

    override fun buildPagingRequest(): CommonPagingRequest {
        return menuBlogRequest.value
    }

    /**
     * medataFilter là một flow trả về yêu cầu đang cần được lọc hiện tại tùy theo chế độ lọc:
     *
     * + NONE: không làm gì, ta sẽ được nhận giá trị null trong trường hợp này
     *
     * + BY_TAG: lấy id các tag đang được chọn ở tagPager rồi trả về kiểu MenuBlogRequest
     * (null khi không có tag nào được chọn)
     *
     * + BY_CATEGORY: lấy id ô đang được chọn ở categoryPager rồi trả về kiểu MenuBlogRequest
     */
    private val medataFilter = getFilterModeFlow().flatMapLatest { filterMode ->
        when (filterMode) {
            FilterMode.NONE -> flowOf(null)

            /* Chuyển id của các tag đang chọn thành số để tạo request*/
            FilterMode.BY_TAG -> selectedTagState.map {
                it.takeIf { it.isNotEmpty() }?.let {
                    // Tag ids that are not numeric are sent as 0. An empty selection gives null,
                    // which resets the request to the menu id.
                    MenuBlogRequest(navArgs.id, tags = it.map { kv -> kv.id.toIntOrNull() ?: 0 })
                }
            }

            /*Tạo request theo id của category đang chọn*/
            FilterMode.BY_CATEGORY -> selectedCategoryState.map {
                it?.let { MenuBlogRequest(id = it.id.toIntOrNull() ?: 0) }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
