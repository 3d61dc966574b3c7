/*
 * Builds the home feed and exposes it to the fragment as the items list and the loading flow.
 * onCreated loads content only when the list is empty, and refresh always reloads. loadContent
 * fetches through the use case, builds the sections in a fixed order and replaces the list. After
 * attachView registers the view model on the bus, UpdateBlogEvent changes the counts of a matching
 * post in place.
 */
package vn.com.solleno.hoya.ui.home.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import coroutines.workContext
import app.home.HomeContract
import app.home.HomeItem
import app.home.UpdateBlogEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import feature.navigation.NavigationHost
import app.binding2.MutableSnapshotListFlow
import app.binding2.UpdateModification
import ui.model.TextSource
import text.fromResource
import usecase.HomeContentUseCase
import app.viewmodel.BaseViewModel
import vn.com.solleno.common.util.bus.subscribeLifecycle
import vn.com.solleno.hoya.R
import javax.inject.Inject

internal class HomeViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), HomeContract {

    @Inject
    lateinit var useCase: HomeContentUseCase

    /**
     * Has no replay, so a collector that starts late misses earlier values.
     */
    override val loading: MutableSharedFlow<Boolean> = MutableSharedFlow()

    override val items = MutableSnapshotListFlow<HomeItem>()

    override fun refresh() {
        onLoadContent()
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        scene.lifecycleOwner.subscribeLifecycle(this)
    }

    override fun onCreated() {
        // Skips the fetch when data already exists, for example when the view is recreated while
        // this view model survives.
        if (items.stateFlow.value.isEmpty()) {
            onLoadContent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBlogInfo(event: UpdateBlogEvent) {
        viewModelScope.launch {
            items.commit {
                // A match needs both the type and the id, so an "event.event" post with id 7 is
                // never changed by an update for "blog.post" id 7.
                val index = it.stateFlow.value.indexOfFirst {
                    it is HomeItem.SinglePost
                            && it.type == event.type
                            && it.model.id == event.blog.id
                }
                if (index >= 0) {
                    (it.stateFlow.value[index] as HomeItem.SinglePost).model.apply {
                        viewCount = event.blog.viewCount
                        likeCount = event.blog.likeCount
                        commentCount = event.blog.commentCount
                    }
                    it.events.send(UpdateModification(index))
                }
            }
        }
    }

    private fun onLoadContent() {
        scopeLaunchBlocking {
            launch {
                loadContent()
            }.invokeOnCompletion {
                // Stop the refresh indicator whether loading succeeded or failed
                loading.emitOnViewModelScope(false)
            }
        }
    }

    private suspend fun loadContent() {
        val content = useCase(workContext(), Unit)
        // Headlines always come first, and a null value becomes an empty list. Both labels are
        // always added, so with null news and two events the list is [Headlines, news label,
        // events label, post, post].
        val list = arrayListOf<HomeItem>(
            HomeItem.Headlines(content.headlines ?: emptyList())
        )
        val news = content.news
        list += HomeItem.Label(TextSource.fromResource(R.string.label_section_news))
        if (news != null) {
            val newsPosts = news.map { HomeItem.SinglePost("blog.post", it) }
            list.addAll(newsPosts)
        }
        list += HomeItem.Label(TextSource.fromResource(R.string.label_section_events))
        val events = content.events
        if (events != null) {
            val singleEvents = events.map { HomeItem.SinglePost("event.event", it) }
            list.addAll(singleEvents)
        }
        items.setData(list)
    }
}
