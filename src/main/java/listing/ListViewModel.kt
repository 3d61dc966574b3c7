/*
 * The term flow is mutable and nullable, so the view writes into it and may clear it; results are
 * read-only.
 */
package listing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.search.SearchResult

/**
 * The search dialog's view model as its layout binds it: the typed term (two-way) and the results.
 */
interface ListViewModel {
    fun observeSearchTerm(): MutableStateFlow<String?>

    fun observeResults(): StateFlow<List<SearchResult>>
}
