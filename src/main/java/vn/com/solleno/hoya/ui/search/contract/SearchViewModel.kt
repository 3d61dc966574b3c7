/*
 * Keeps one search request and publishes its results and search term as state flows. restoreState
 * fills the request's type and options from the navigation arguments. attachView then collects the
 * term flow, debounced by 500 ms, under the scene's lifecycle owner. When the term differs from
 * the one already in the request, it runs a repository search. The same request object is changed
 * in place by both steps, so the type and options go with every later search.
 */
package vn.com.solleno.hoya.ui.search.contract

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import args.SearchArgs
import app.datastore.collectLatestInStarted
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import listing.ListViewModel
import feature.navigation.NavigationHost
import repository.SearchRepository
import vn.com.solleno.base.model.search.SearchOption
import vn.com.solleno.base.model.search.SearchRequest
import vn.com.solleno.base.model.search.SearchResult
import javax.inject.Inject

class SearchViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), ListViewModel {

    @Inject
    internal lateinit var repository: SearchRepository
    /**
     * Resolved on first access from the ViewModel's arguments; if those are null at that moment,
     * an IllegalStateException is thrown instead.
     */
    internal val navArgs by NavArgsLazy(SearchArgs::class) {
        arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
    }
    private var searchRequest = SearchRequest()
    private val results = MutableStateFlow(emptyList<SearchResult>())
    /**
     * Starts as null, so nothing reaches the debounced collector until a term is set.
     */
    private val searchTerm = MutableStateFlow<String?>(null)
    private var searchJob: Job? = null

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        // Search again once typing pauses and the term has changed
        searchTerm.debounce(500).collectLatestInStarted(scene.lifecycleOwner) {
            // A term equal to the one already searched, such as the same value delivered again,
            // starts no new search.
            if (it != searchRequest.term) {
                searchRequest.term = it
                // Runs in viewModelScope; a newer term cancels the search still running, so an
                // older answer never replaces the newer results.
                searchJob?.cancel()
                searchJob = viewModelScope.launch(exceptionHandler) {
                    results.value = repository.search(searchRequest)
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // Falls back to ALL when the navigation arguments carry no type.
        searchRequest.search_type = navArgs.type ?: SearchRequest.Type.ALL
        searchRequest.options = SearchOption(navArgs.option)
    }

    override fun observeResults() = results

    override fun observeSearchTerm() = searchTerm
}
