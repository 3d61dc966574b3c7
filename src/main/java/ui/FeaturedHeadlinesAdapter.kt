/*
 * Shows SimpleBlog items as data-bound cards from item_card_headlines, with each holder filling
 * its card through bindBlog and forwarding clicks to the adapter's listener. HomeAdapter's
 * headlines row creates one instance of this adapter per holder and sets that listener.
 */
package ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import app.binding6.CardNewsBinding
import app.decor.SpacingItemDecoration
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import utils.bindBlog
import utils.clearItemDecorations
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

class FeaturedHeadlinesAdapter : ListAdapter<SimpleBlog>() {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableHolder<SimpleBlog> = FeaturedHeadlineHolder(parent)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.clearItemDecorations()
        // One space_medium pixel value is passed as all three SpacingItemDecoration arguments,
        // after clearItemDecorations has run on the RecyclerView.
        recyclerView.resources.getDimensionPixelSize(R.dimen.space_medium).let { offset ->
            recyclerView.addItemDecoration(SpacingItemDecoration(offset, offset, offset))
        }
    }

    inner class FeaturedHeadlineHolder(parent: ViewGroup) :
        BindingViewHolder<CardNewsBinding, SimpleBlog>(parent, R.layout.item_card_headlines) {
        override fun initialize() {
            bindItemClick(listener)
        }

        override fun bind(position: Int, model: SimpleBlog) {
            item = model
            binding.bindBlog(model, 1)
        }
    }
}
