package ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import bindings.bindOptionalText
import bindings.bindText
import app.binding6.PostSummaryBinding
import format.integerToText
import helpers.spacingDecoration
import image.loadImage
import app.binding2.BaseMenuViewHolder
import app.binding2.ListAdapter
import utils.clearItemDecorations
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

class PostHeadlinesAdapter : ListAdapter() {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableHolder = PostHeadlinesHolder(parent)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Cleared first so that each attach ends with one spacing decoration rather than another
        // stacked one.
        recyclerView.clearItemDecorations()
        // A single space_medium offset in pixels; spacingDecoration also receives the context.
        recyclerView.resources.getDimensionPixelSize(R.dimen.space_medium).also { offset ->
            recyclerView.addItemDecoration(
                spacingDecoration(recyclerView.context, offset)
            )
        }
    }

    inner class PostHeadlinesHolder(parent: ViewGroup) :
        BaseMenuViewHolder<PostSummaryBinding>(parent, R.layout.item_post_headlines) {
        override fun initialize() {
            bindItemClick(listener)
        }

        override fun bind(position: Int, model: Any?) {
            // item is set before the null check, so it always holds the latest model, even when
            // null.
            val post = model as SimpleBlog?
            item = post
            post?.let { blog ->
                binder.apply {
                    imgPost.loadImage(blog.coverUrl, R.drawable.img_placeholder)
                    lblTitle.bindText(blog.name)
                    lblSubtitle.bindOptionalText(blog.teaser)
                    likeCountLabel.text = blog.likeCount.integerToText()
                    viewCountLabel.text = blog.viewCount.integerToText()
                    commentCountLabel.text = blog.commentCount.integerToText()
                }
            }
        }
    }
}
