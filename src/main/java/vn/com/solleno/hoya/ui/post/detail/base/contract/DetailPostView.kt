package vn.com.solleno.hoya.ui.post.detail.base.contract

import app.binding2.SnapshotListFlow
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

interface DetailPostView : NavigationViewModel {

    fun getCommentText(): MutableStateFlow<String>

    fun onRequestLoadComment()

    fun getItems(): SnapshotListFlow<DetailItem>

    fun onPostComment()

    fun onLikePost()

    /**
     * Takes the comment id and the comment's position in the list, both as integers.
     */
    fun onRequestDeleteComment(commentId: Int, position: Int)
}
