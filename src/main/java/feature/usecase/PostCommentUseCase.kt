/*
 * Posts a comment through the repository and yields a BlogComment; params must be a
 * PostCommentRequest, or execute throws ClassCastException.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.base.model.comment.BlogComment

class PostCommentUseCase @Inject constructor(private val repository: EcoApiService) : BaseUseCase<BlogComment>() {
    override fun execute(params: Any) =
        repository.postComment(params as PostCommentRequest)

}
