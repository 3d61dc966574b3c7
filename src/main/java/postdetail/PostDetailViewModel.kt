/*
 * detailState is read-only and nullable, so bound views must handle null; the remaining members
 * come from DetailPostView.
 */
package postdetail

import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.post.DetailNews
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailPostView

/**
 * The news detail screen's view model as its layout binds it: the loaded news and, through
 * [DetailPostView.getCommentText], the text typed in the comment box.
 */
interface PostDetailViewModel : DetailPostView {
    fun detailState(): StateFlow<DetailNews?>
}
