/*
 * Loads a page of comments: the pager is cast to CommentRequest, and any other IPagingRequest type
 * throws ClassCastException. Each result from getComments is then mapped into a CommentResponse
 * wrapping the returned comments.
 */
package feature.usecase

import auth.AuthController
import paging.BasePagingUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.CommentResponse

class CommentPagingUseCase @Inject constructor(
    private val repository: EcoApiService,
    private val credentialManager: AuthController
) : BasePagingUseCase<CommentResponse, CommentRequest>() {
    override fun loadPage(pager: IPagingRequest) =
        repository.getComments(pager as CommentRequest).map { comments -> CommentResponse(comments) }

}
