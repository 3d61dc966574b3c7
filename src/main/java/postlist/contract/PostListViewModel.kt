/*
 * A base view model for a paged list of posts or events. Subclasses supply the paging request, the
 * paging use case and sourceType, and pagingLoader uses them to fill blogAdapter. After each page
 * loads, bannerState is set either from the page's banner or from the first list item, and then
 * onPageLoaded is called. A separate filter mode chooses between no filter, a tag FilterAdapter
 * and a category FilterAdapter, and adapterState exposes the chosen adapter to the view. onCreated
 * loads only when the list is empty, and UpdateBlogEvent patches the counters of a matching item
 * in place.
 */
package postlist.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemClickDelegate
import app.binding2.ListAdapter
import app.di2.MainNavDirections
import app.home.UpdateBlogEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import app.viewmodel.BaseViewModel
import feature.navigation.NavigationHost
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.BasePagingUseCase
import postlist.FilterAdapter
import ui.PostHeadlinesAdapter
import ui.list.ListItemState
import vn.com.solleno.base.model.KeyValue
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.PageBlogModel
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.common.util.bus.subscribeLifecycle

abstract class PostListViewModel(application: Application) : BaseViewModel(application), PostListView {

    /**
     * This is null until the first page loads. After that it holds either a built banner item or
     * the first post.
     */
    private val bannerState = MutableStateFlow<SimpleBlog?>(null)

    private val blogAdapter = PostHeadlinesAdapter().apply {
        // sourceType is read inside the lambda, so it is evaluated on each click and not while
        // this base class is being constructed. Null items are ignored.
        listener = ItemClickDelegate { _, _, item ->
            if (item != null) {
                val sourceType = this@PostListViewModel.sourceType
                val navDirect = if (sourceType == "events") {
                    MainNavDirections.actionToEventDetail(item.id)
                } else {
                    MainNavDirections.actionToNewsDetails(item.id)
                }

                navigateAction(navDirect)
            }
        }
    }

    private val filterModeState = MutableStateFlow(FilterMode.NONE)

    private val tagPager = run {
        FilterAdapter()
    }

    private val categoryPager = run {
        FilterAdapter()
    }

    /**
     * The flow is created on first access. A null selection, or one with an empty id, becomes an
     * empty list; any other selection becomes a one-element list.
     */
    val selectedTagState by lazy {
        tagPager.selectedFlow
            .map { item: KeyValue? ->
                if (item == null || item.id.isEmpty()) emptyList() else listOf(item)
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )
    }

    val selectedCategoryState by lazy {
        categoryPager.selectedFlow
    }

    /**
     * NONE maps to null, so no filter list is shown. Collection is started lazily, so nothing runs
     * until the first subscriber.
     */
    private val adapterState = filterModeState.mapLatest { filterMode ->
        when (filterMode) {
            FilterMode.NONE -> null
            FilterMode.BY_TAG -> getTagPager()
            FilterMode.BY_CATEGORY -> getCategoryPager()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null
    )

    fun getCategoryPager(): FilterAdapter {
        return categoryPager
    }

    fun getTagPager(): FilterAdapter {
        return tagPager
    }

    final override fun getFilterModeFlow(): StateFlow<FilterMode> {
        return filterModeState
    }

    /**
     * Choosing the active mode again turns it off. For example, with BY_TAG active,
     * setFilterMode(BY_TAG) gives NONE, while setFilterMode(BY_CATEGORY) switches to BY_CATEGORY.
     */
    final override fun setFilterMode(mode: FilterMode) {
        filterModeState.value = if (filterModeState.value == mode) {
            FilterMode.NONE
        } else {
            mode
        }
    }

    final override fun getAdapterFlow(): StateFlow<RecyclerView.Adapter<*>?> {
        return adapterState
    }

    final override fun getPagingState(): ListItemState {
        return pagingHelper.value
    }

    /**
     * The cast lets PostHeadlinesAdapter fill the loader's ListAdapter<Any> slot. The request and
     * use case are passed as lambdas, so the loader invokes them rather than this initialiser.
     */
    @Suppress("UNCHECKED_CAST")
    private val pagingHelper = pagingLoader(
        adapterProvider = { blogAdapter as ListAdapter<Any> },
        requestProvider = {
            buildPagingRequest()
        },
        useCaseProvider = {
            createPagingSource()
        },
        onLoaded = { page ->
            // The paging loader has already appended the page's items to blogAdapter.
            val items = page as PageBlogModel

            val banner = items.banner
            bannerState.value = if (banner.showBanner) {
                // When the page asks for a banner, a BLOG_BANNER item is built from the banner's
                // title and url. Otherwise the first post in the adapter is used, or null if the
                // list is empty.
                SimpleBlog(name = banner.title, coverUrl = banner.url, type = SimpleBlog.BLOG_BANNER)
            } else {
                blogAdapter.items.firstOrNull()
            }

            onPageLoaded(items)
        }
    )

    final override fun getBannerFlow(): StateFlow<SimpleBlog?> {
        return bannerState
    }

    protected abstract fun buildPagingRequest(): CommonPagingRequest

    protected abstract fun createPagingSource(): BasePagingUseCase<PageBlogModel, CommonPagingRequest>

    protected open fun onPageLoaded(model: PageBlogModel) {
        // Override this to customize.
    }

    /**
     * reset() is called on whatever buildPagingRequest returns, so it affects later loads only if
     * the subclass returns the same instance each time. The adapter is cleared before refresh is
     * triggered.
     */
    fun resetAndReload() {
        buildPagingRequest().reset()
        blogAdapter.clear()
        pagingHelper.value.refresh()
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)

        scene.lifecycleOwner.subscribeLifecycle(this)
    }

    abstract override val sourceType: String

    final override fun onCreated() {
        // Reloading is skipped when the adapter already has items, so a repeat onCreated keeps the
        // list that was already loaded.
        if (blogAdapter.itemCount == 0) {
            resetAndReload()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBlogInfo(event: UpdateBlogEvent) {
        // An "events" list accepts only "event.event" updates. Every other source accepts only
        // "blog.post" updates.
        val expectedEventType = if (sourceType == "events") {
            "event.event"
        } else {
            "blog.post"
        }

        if (expectedEventType != event.type) {
            return
        }

        // Each item is paired with its index so that the first item with a matching id can be
        // found together with the position that notifyItemChanged needs.
        val result = blogAdapter.items.mapIndexed { index, blog ->
            index to blog
        }.firstOrNull { (_, blog) ->
            blog.id == event.blog.id
        }

        if (result != null) {
            val (pos, blog) = result

            // Only the view, like and comment counts are copied onto the existing object, and then
            // its row is redrawn. An id that is not in the list causes no change.
            blog.viewCount = event.blog.viewCount
            blog.likeCount = event.blog.likeCount
            blog.commentCount = event.blog.commentCount

            blogAdapter.notifyItemChanged(pos)
        }
    }
}
