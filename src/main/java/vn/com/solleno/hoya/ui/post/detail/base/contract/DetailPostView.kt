package vn.com.solleno.hoya.ui.post.detail.base.contract

import app.binding2.Snapshot
import flow.ObservableString
import ui.base.ScreenViewModel

interface DetailPostView : ScreenViewModel {

    fun getTitle(): ObservableString<String>

    fun loadData()

    fun getItems(): Snapshot<DetailItem>

    fun onRetry()

    fun loadMore()

    /**
     * Takes a post id and a content height, both as integers.
     */
    fun updateHeight(postId: Int, height: Int)
}
