/*
 * Fetches news detail by id; params must be an Int, otherwise execute throws ClassCastException
 * before the repository call.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.post.DetailNews

class GetPostByIdUseCase @Inject constructor(
    private val repository: EcoApiService
): BaseUseCase<DetailNews>() {
    override fun execute(params: Any) =
        repository.getNewsDetail(params as Int)

}
