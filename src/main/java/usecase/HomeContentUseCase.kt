/*
 * Passes the home-feed request straight to the repository, with no parameters or changes. The
 * caller chooses the context through execute.
 */
package usecase

import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.post.HomeContent

/**
 * Loads the home feed: banners, news and events.
 */
class HomeContentUseCase @Inject constructor(
    private val repository: EcoApiService
) : BaseUseCase<Unit, HomeContent>() {
    override suspend fun run(param: Unit): HomeContent = repository.getHomeContent()
}
