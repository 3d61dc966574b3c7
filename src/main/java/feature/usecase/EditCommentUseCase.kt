/*
 * Edits a comment and yields a BlogComment; execute accepts Any but throws ClassCastException
 * unless it is given an EditCommentRequest.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.comment.EditCommentRequest
import vn.com.solleno.base.model.comment.BlogComment

class EditCommentUseCase @Inject constructor(private val repository: EcoApiService) : BaseUseCase<BlogComment>() {
    override fun execute(params: Any) =
        repository.editComment(params as EditCommentRequest)
}
