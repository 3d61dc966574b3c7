/*
 * SearchResultHolder is inner so it can reach the adapter's listener. initialize binds the click
 * once per holder, and bind records the current item, so a recycled row reports the result it now
 * shows.
 */
package results

import adapter.BindableHolder
import android.view.ViewGroup
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import app.binding6.TwoLabelBinding
import app.util.date.DateFormatter
import vn.com.solleno.base.model.search.SearchResult
import vn.com.solleno.hoya.R

/**
 * Rows of the search dialog (item_search_result): the result's name, and below it the teaser of a
 * news post or the start date of an event.
 */
class SearchResultAdapter : ListAdapter<SearchResult>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<SearchResult> =
        SearchResultHolder(parent)

    inner class SearchResultHolder(parent: ViewGroup) :
        BindingViewHolder<TwoLabelBinding, SearchResult>(parent, R.layout.item_search_result) {

        override fun initialize() {
            bindItemClick(listener)
        }

        override fun bind(position: Int, item: SearchResult) {
            this.item = item
            // The title shows the name, the subtitle the teaser or else the start date.
            binding.lblTitle.text = item.name
            // With teaser null, the start date is formatted with the pattern_date string; with
            // both null, the subtitle is set to null and shows nothing.
            binding.lblSubtitle.text = item.teaser ?: item.dateBegin?.let {
                DateFormatter.formatMillis(it.timeInMillis, itemView.context.getString(R.string.pattern_date))
            }
        }
    }
}
