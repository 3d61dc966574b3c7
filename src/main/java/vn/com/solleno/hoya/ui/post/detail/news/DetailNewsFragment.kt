/*
 * Shows a news post: one view-model state drives the toolbar title, like/comment/view counters,
 * tag labels, cover image and a web view holding the article body, while a comment list is fed
 * from the view model's items. Taps on like, post-comment, load-more and comment rows are
 * forwarded to the view model, and a tap on a comment row first opens a three-way dialog. Every
 * collector is tied to viewLifecycleOwner, so it stops with the view rather than with the
 * fragment.
 */
package vn.com.solleno.hoya.ui.post.detail.news

import adapter.ItemClickDelegate
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding6.TitleBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import hilt.HiltBaseFragment
import app.binding4.IntegerTextConverter.integerToText
import app.binding5.ViewCompatBindings
import app.binding6.FragmentNewsDetailsBinding
import app.blog.BlogCommentAdapter
import ui.model.ConfirmRequest
import ui.model.TextSource
import app.datastore.collectLatestInStarted
import app.datastore.collectLatestOnLifecycle
import app.datastore.setOnSafeClick
import image.loadImage
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import feature.navigation.IntentDirection
import feature.navigation.navigate
import postdetail.PostDetailViewModel
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel
import web.handleRedirects

class DetailNewsFragment : HiltBaseFragment<PostDetailViewModel>() {

    /**
     * The property is typed as the shared PostDetailViewModel, but the instance created is
     * DetailNewsViewModel, so the base fragment and this screen both work through the base type.
     */
    override val viewModel: PostDetailViewModel by viewModels<DetailNewsViewModel>()

    override fun onDetach() {
        super.onDetach()
        // Clears the host activity's title on leaving, so it does not keep showing this post's
        // name.
        activity?.title = null
    }

    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding = FragmentNewsDetailsBinding.inflate(inflater, container, false)
        binding.viewInteraction.swLikeCount.setOnSafeClick {
            // A like is sent only once the post state has loaded; before that the tap does
            // nothing.
            val item = viewModel.detailNewsState.value
            if (item != null) {
                viewModel.onLikePost()
            }
        }
        binding.layoutComment.imtPostComment.setOnSafeClick {
            viewModel.onPostComment()
        }
        // Any URL other than the article's own content is opened outside the web view
        binding.webview.handleRedirects(viewLifecycleOwner) { target ->
            val origin = viewModel.detailNewsState.value?.contentUrl
            // Until a content URL is known, the handler returns false for every target and leaves
            // the navigation to the web view.
            if (origin == null) {
                false
            } else {
                val targetUrl = target.toString()
                Logger.d(
                    Throwable("onRedirectUrl target=$targetUrl origin=$origin"),
                    "onRedirectUrl target=$targetUrl origin=$origin"
                )
                // Only an exact string match with the content URL stays in the web view. Anything
                // else, even the same page with a different query or fragment, goes to an
                // ACTION_VIEW intent, and the handler returns true.
                if (target.toString() != origin) {
                    val intent = Intent(Intent.ACTION_VIEW, target)
                    navigate(this, IntentDirection(intent))
                    true
                } else
                    false
            }
        }
        viewModel.detailNewsState.collectLatestOnLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        ) {
            // The title is set before the null check, so a null state also clears it.
            binding.collapsingToolbar.setTitle(it?.name)
            if (it == null) return@collectLatestOnLifecycle
            val contentLike = binding.viewInteraction
            contentLike.swLikeCount.isSelected = it.liked
            contentLike.swLikeCount.text = integerToText(it.likes)
            contentLike.commentCountLabel.text = integerToText(it.commentCount)
            contentLike.viewCountLabel.text = integerToText(it.visits)
            // The post's tags, one item_blog_detail_tag label each.
            binding.root.findViewById<ViewGroup>(R.id.layout_tags)?.run {
                // Each emission rebuilds the tags; without clearing, a post with 3 tags that is
                // re-emitted after a like would show 6 labels.
                removeAllViews()
                it.tags.orEmpty().forEach { tag ->
                    DataBindingUtil.inflate<TitleBinding>(inflater, R.layout.item_blog_detail_tag, this, true)
                        .titleView.text = tag.name
                }
            }
            // With zero comments the load-more label is hidden.
            binding.labelCommentLoadmore.bindVisibility(it.commentCount != 0)
            // Each emission sets a new listener, replacing the previous one.
            binding.labelCommentLoadmore.setOnSafeClick {
                viewModel.onRequestLoadComment()
            }
        }
        // Mapping to one field and turning it back into a StateFlow drops repeated equal values,
        // so a like or a counter change does not reload the cover.
        viewModel.detailNewsState
            .map { it?.coverUrl }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, null)
            .collectLatestInStarted(viewLifecycleOwner) { coverUrl ->
                binding.imgCover.loadImage(coverUrl, R.drawable.img_placeholder)
            }
        // The same holds for the web view: a null state or a missing URL loads about:blank, and
        // the page reloads only when the URL string actually changes.
        viewModel.detailNewsState
            .map { it?.contentUrl ?: "about:blank" }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, "about:blank")
            .collectLatestInStarted(viewLifecycleOwner) { contentUrl ->
                binding.webview.loadUrl(contentUrl)
            }

        val itemClickDelegate = object : ItemClickDelegate<BlogComment> {
            // Edit marks the row at this position as selected in the bound adapter; delete passes
            // both the comment id and its list position to the view model.
            override fun onItemClick(position: Int, view: View, item: BlogComment) {
                if (item != null) {
                    // Three options: edit (the row becomes editable), delete, cancel.
                    showConfirmDialog(
                        ConfirmRequest(
                            icon = null,
                            positive = TextSource.Dynamic(R.string.label_edit_comment),
                            neutral = TextSource.Dynamic(R.string.delete),
                            negative = TextSource.Dynamic(R.string.cancel),
                            onPositiveSelected = {
                                val adapter = binding.adapter as? BlogCommentAdapter
                                adapter?.setSelectedPosition(position)
                            },
                            onNeutralSelected = {
                                viewModel.onRequestDeleteComment(item.id, position)
                            }
                        )
                    )
                }
            }
        }
        // The first callback ignores its two arguments and likes the post; the second requests
        // more comments.
        val adapter = BlogCommentAdapter(
            { _, _ -> viewModel.onLikePost() },
            { viewModel.onRequestLoadComment() },
            itemClickDelegate
        )
        binding.adapter = adapter
        // The adapter's rows come from the view model's items, bound to the view lifecycle.
        adapter.connectWith(viewLifecycleOwner, viewModel.items)
        return binding
    }

    override fun getBindingVariable(): Int = 35
}

// The screen's own names for what the shared classes offer.
private val PostDetailViewModel.detailNewsState get() = detailState()
private val PostDetailViewModel.items get() = getItems()
private fun DetailNewsFragment.showConfirmDialog(request: ConfirmRequest) = showConfirm(request)
private fun View.bindVisibility(visible: Boolean) = ViewCompatBindings.bindVisibility(this, visible)
private fun ImageView.loadImage(url: String?, placeholder: Int) = loadImage(this, url, placeholder)
