/*
 * Shows SimpleBlog items as post summaries in item_post_headlines, the same layout HomeAdapter
 * uses for its single-post rows, filled field by field instead of through bindBlog. Clicks go to
 * the adapter's listener, and attaching to a RecyclerView sets up grid spacing.
 */
package ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import app.binding6.PostSummaryBinding
import app.binding4.IntegerTextConverter.integerToText
import app.decor.GridSpacingDecoration
import image.loadImage
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import ui.model.setText
import utils.clearItemDecorations
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

class PostHeadlinesAdapter : ListAdapter<SimpleBlog>() {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableHolder<SimpleBlog> = PostHeadlinesHolder(parent)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // clearItemDecorations runs before the GridSpacingDecoration is added, each time the
        // adapter attaches.
        recyclerView.clearItemDecorations()
        // A single space_medium offset in pixels, used for every side and both list edges.
        recyclerView.resources.getDimensionPixelSize(R.dimen.space_medium).also { offset ->
            recyclerView.addItemDecoration(
                GridSpacingDecoration(offset, offset, offset, offset)
            )
        }
    }

    inner class PostHeadlinesHolder(parent: ViewGroup) :
        BindingViewHolder<PostSummaryBinding, SimpleBlog>(parent, R.layout.item_post_headlines) {
        override fun initialize() {
            bindItemClick(listener)
        }

        /**
         * Unlike HomePostHolder, the model here is the SimpleBlog itself, so every bind fills all
         * six views without a type check; as there, the three counts go through integerToText and
         * img_placeholder is passed to loadImage.
         */
        override fun bind(position: Int, model: SimpleBlog) {
            item = model
            model.let { blog ->
                binding.apply {
                    loadImage(postImage, blog.coverUrl, R.drawable.img_placeholder)
                    titleLabel.text = blog.name
                    subtitleLabel.setText(blog.teaser)
                    likeCountLabel.text = integerToText(blog.likeCount)
                    viewCountLabel.text = integerToText(blog.viewCount)
                    commentCountLabel.text = integerToText(blog.commentCount)
                }
            }
        }
    }
}
