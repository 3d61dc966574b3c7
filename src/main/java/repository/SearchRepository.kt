/*
 * Awaits the service's search result, so callers suspend until the list arrives instead of
 * subscribing.
 */
package repository

import javax.inject.Inject
import usecase.await
import vn.com.solleno.base.model.search.SearchRequest
import vn.com.solleno.base.model.search.SearchResult

/**
 * Searches the portal's news and events.
 */
class SearchRepository @Inject constructor(
    private val repository: EcoApiService
) {
    suspend fun search(request: SearchRequest): List<SearchResult> = repository.search(request).await()
}
