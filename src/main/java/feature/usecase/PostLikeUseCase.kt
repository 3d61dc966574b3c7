/*
 * Sends a like for a post and yields a PostLikeResult; params must be a PostLikeRequest, otherwise
 * the cast in execute throws.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.post.PostLikeRequest
import vn.com.solleno.base.model.post.PostLikeResult

class PostLikeUseCase @Inject constructor(
    private val repository: EcoApiService
) : BaseUseCase<PostLikeResult>() {
    override fun execute(params: Any) =
        repository.likePost(params as PostLikeRequest)

}
