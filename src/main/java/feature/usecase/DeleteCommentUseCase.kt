/*
 * Deletes a comment through the repository; params must be a DeleteCommentRequest, otherwise the
 * cast in execute throws ClassCastException.
 */
package feature.usecase

import core.usecase.BaseActionUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.comment.DeleteCommentRequest

class DeleteCommentUseCase @Inject constructor(
    private val repository: EcoApiService
) : BaseActionUseCase() {
    override fun execute(params: Any) =
        repository.deleteComment(params as DeleteCommentRequest)

}
