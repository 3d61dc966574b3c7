/*
 * Renders the home feed, a list of HomeItem entries, by mapping each sealed subtype to its own
 * view type and holder: Headlines hosts a nested FeaturedHeadlinesAdapter, SinglePost shows a post
 * summary, and Label shows a section header. getItemViewType and createHolder must agree on the
 * numbers 0, 1 and 2. Clicks on both headline cards and single posts reach onBlogClick with a type
 * string and the SimpleBlog.
 */
package ui

import android.view.View
import android.view.ViewGroup
import adapter.BindableHolder
import adapter.ItemClickDelegate
import app.binding6.PostSummaryBinding
import app.binding6.RecyclerBinding
import app.binding6.ItemHomePostLabelBinding
import app.binding4.IntegerTextConverter.integerToText
import app.home.HomeItem
import image.loadImage
import app.binding2.BindingViewHolder
import app.binding2.SnapshotBindingArrayAdapter
import ui.model.setText
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

class HomeAdapter(
    val onBlogClick: (type: String, blog: SimpleBlog) -> Unit
) : SnapshotBindingArrayAdapter<HomeItem>() {
    /**
     * A null item maps to -1, which createHolder rejects with UnsupportedOperationException; for
     * example, a SinglePost yields 1 and gets a HomePostHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position) as HomeItem?) {
        null -> -1
        is HomeItem.Headlines -> 0
        is HomeItem.SinglePost -> 1
        is HomeItem.Label -> 2
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<HomeItem> {
        return when (viewType) {
            0 -> HomeHeadlinesHolder(parent)
            1 -> HomePostHolder(parent)
            2 -> HomeLabelHolder(parent)
            else -> throw UnsupportedOperationException("Unsupported view type $viewType")
        }
    }

    inner class HomeHeadlinesHolder(parent: ViewGroup) :
        BindingViewHolder<RecyclerBinding, HomeItem>(parent, R.layout.item_home_headlines) {
        /**
         * Each headlines holder owns its own nested adapter, created once with the holder and
         * reused across rebinds.
         */
        val headlinesAdapter = FeaturedHeadlinesAdapter()

        override fun initialize() {
            binding.recyclerView.adapter = headlinesAdapter
            // Nested card clicks pass the blog's own model as the type, falling back to
            // DEFAULT_BLOG_MODEL when it is null; a null blog is dropped.
            headlinesAdapter.setOnItemClickListener { _, _, blog: SimpleBlog? ->
                blog?.let { onBlogClick(it.model ?: DEFAULT_BLOG_MODEL, it) }
            }
        }

        override fun bind(position: Int, model: HomeItem) {
            item = model
            (item as? HomeItem.Headlines)?.let {
                // A non-Headlines item bound here leaves the nested list unchanged.
                headlinesAdapter.setItems(it.list)
            }
        }
    }

    inner class HomePostHolder(parent: ViewGroup) :
        BindingViewHolder<PostSummaryBinding, HomeItem>(parent, R.layout.item_post_headlines) {
        override fun initialize() {
            bindItemClick(object : ItemClickDelegate<HomeItem> {
                // Only SinglePost items trigger onBlogClick, and they pass the item's own type
                // rather than the default used for headline cards.
                override fun onItemClick(position: Int, view: View, model: HomeItem) {
                    (model as? HomeItem.SinglePost)?.let {
                        onBlogClick(it.type, it.model)
                    }
                }
            })
        }

        override fun bind(position: Int, model: HomeItem) {
            item = model
            (item as? HomeItem.SinglePost)?.model?.let { blog ->
                binding.apply {
                    // Counts go through integerToText, and img_placeholder is passed to loadImage
                    // with the cover URL.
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

    inner class HomeLabelHolder(parent: ViewGroup) :
        BindingViewHolder<ItemHomePostLabelBinding, HomeItem>(parent, R.layout.item_home_post_label) {
        override fun bind(position: Int, model: HomeItem) {
            // Any item other than Label passes null to setText.
            item = model
            binding.labeled.setText((item as? HomeItem.Label)?.header)
        }
    }

    companion object {
        private const val DEFAULT_BLOG_MODEL = "blog.post"
    }
}
