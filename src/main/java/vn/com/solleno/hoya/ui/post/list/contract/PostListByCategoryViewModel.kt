/*
 * Drives a paged post list whose data source and filters depend on the category navigation
 * argument, with "events" handled apart from every other value. That category picks, lazily and
 * once, both the paging use case and the request object handed to the base class. A state flow
 * turns the current filter mode and the selected category or tags into DomainCriteria. attachView
 * collects that flow and, when the criteria differ, writes them into the shared request and
 * reloads. Loaded pages seed the category and tag pagers only while those are still empty.
 */
package vn.com.solleno.hoya.ui.post.list.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.collectLatestInStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import feature.navigation.NavigationHost
import paging.BasePagingUseCase
import postlist.PostListByCategoryFragmentArgs
import postlist.contract.PostListViewModel
import feature.usecase.EventPagingUseCase
import feature.usecase.PostListUseCase
import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.KeyValue
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.PageBlogModel
import vn.com.solleno.base.model.post.newBlogPagingRequest
import vn.com.solleno.base.model.post.newEventPagingRequest

@HiltViewModel
class PostListByCategoryViewModel @Inject constructor(
    application: Application,
) : PostListViewModel(application) {

    @Inject
    lateinit var fetchNewsUseCase: PostListUseCase

    @Inject
    lateinit var fetchEventUseCase: EventPagingUseCase

    /**
     * Resolved on first use, so navArgs must be readable by then; the chosen use case is cached
     * and never switches afterwards.
     */
    private val fetchUseCase: BasePagingUseCase<PageBlogModel, CommonPagingRequest> by lazy {
        if (sourceType == "events") {
            fetchEventUseCase
        } else {
            fetchNewsUseCase
        }
    }

    override fun createPagingSource() = fetchUseCase

    override val sourceType: String
        get() = navArgs.category

    /**
     * Built once and then mutated: its filter criteria are replaced in attachView.
     */
    private val pagingRequest: CommonPagingRequest by lazy {
        if (sourceType == "events") {
            newEventPagingRequest(sourceType)
        } else {
            newBlogPagingRequest(sourceType)
        }
    }

    override fun buildPagingRequest() = pagingRequest

    /**
     * Builds the args from the inherited arguments and throws IllegalStateException when they are
     * null.
     */
    private val navArgs by NavArgsLazy(PostListByCategoryFragmentArgs::class) {
        arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
    }

    /**
     * flatMapLatest drops the previous selection flow whenever the filter mode changes; the state
     * flow starts eagerly with null.
     */
    private val stateOfFilterCriteria = getFilterModeFlow().flatMapLatest { mode ->
        when (mode) {
            FilterMode.NONE -> flowOf(null)
            // A null category selection yields no criteria; events put the selected id into
            // eventDate, other sources into menuId.
            FilterMode.BY_CATEGORY -> selectedCategoryState.map {
                if (it == null) null else {
                    if (sourceType == "events") {
                        DomainCriteria(
                            name = sourceType,
                            eventDate = it.id,
                        )
                    } else {
                        DomainCriteria(
                            name = sourceType,
                            menuId = it.id,
                        )
                    }
                }
            }
            // Events use only the first selected tag, as a menuId; other sources send every tag
            // id, and ids that do not parse as Int become 0, e.g. ["5","x"] gives [5, 0].
            FilterMode.BY_TAG -> selectedTagState.map {
                if (it.isEmpty()) null else {
                    if (sourceType == "events") {
                        DomainCriteria(
                            name = sourceType,
                            menuId = it.first().id,
                        )
                    } else {
                        DomainCriteria(
                            name = sourceType,
                            tagIds = it.map { tag -> tag.id.toIntOrNull() ?: 0 },
                        )
                    }
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    override fun onPageLoaded(pageModel: PageBlogModel) {
        // Because of the itemCount check, pagers fill only while still empty, normally from the
        // first page that arrives.
        if (getCategoryPager().itemCount == 0) {
            getCategoryPager().setItems(if (sourceType == "events") {
                pageModel.dates
            } else {
                pageModel.subMenus
            })
        }

        if (getTagPager().itemCount == 0) {
            // Every source except news, events included, uses subMenus as its tag list.
            if (sourceType != "news") {
                getTagPager().setItems(pageModel.subMenus)
            } else {
                // News lists get an "All" entry ahead of the tags.
                val tagList = mutableListOf(KeyValue(
                    id = "",
                    name = "All",
                ))
                tagList.addAll(pageModel.tags ?: listOf())
                getTagPager().setItems(tagList)
            }
        }
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)

        stateOfFilterCriteria.collectLatestInStarted(scene.lifecycleOwner) {
            // Unchanged criteria, by DomainCriteria's equals, skip the reset, so repeated
            // emissions of the same selection do not reload the list.
            if (it != pagingRequest.filterDomainCriteria) {
                pagingRequest.filterDomainCriteria = it
                resetAndReload()
            }
        }
    }
}
