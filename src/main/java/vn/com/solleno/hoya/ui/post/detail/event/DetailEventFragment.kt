/*
 * Shows one event post and keeps it in step with the view model's events flow, which holds the
 * loaded event or null. The layout is inflated once, and several separate collectors of that flow
 * each update one part: the title, counts and visibility, the reply radio group, the date and
 * place panel, the webview page and the cover image. Taps on like, comment, reply and expand
 * controls go back to the view model or to handler objects. Comments appear through an adapter fed
 * by the view model's items, and links that leave the event page in the webview are handed to
 * other apps.
 */
package vn.com.solleno.hoya.ui.post.detail.event

import adapter.ItemClickDelegate
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding4.IntegerTextConverter.integerToText
import app.binding5.ViewCompatBindings
import app.binding6.FragmentEventDetailBinding
import app.datastore.collectLatestInStarted
import app.datastore.collectLatestOnLifecycle
import app.datastore.setOnSafeClick
import app.error.InvalidInputException
import app.post.event.EventDetailBinder
import app.post.event.RegisterEventListener
import app.post.event.SetUpRegisterEventLambda
import app.post.event.ToggleDurationHandler
import app.post.event.ToggleLocationHandler
import app.postdetail.PostDetailContract
import feature.navigation.IntentDirection
import feature.navigation.navigate
import image.loadImage
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import hilt.HiltBaseFragment
import logging.Logger
import postdetail.PostDetailAdapter
import ui.model.ConfirmRequest
import ui.model.TextSource
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel
import web.handleRedirects

class DetailEventFragment : HiltBaseFragment<PostDetailContract>() {
    /**
     * The instance is a DetailEventViewModel but is typed as PostDetailContract, so this fragment
     * uses only contract members.
     */
    override val viewModel: PostDetailContract by viewModels<DetailEventViewModel>()

    override fun getBindingVariable(): Int = 35

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        binding.viewInteraction.swLikeCount.setOnSafeClick {
            // Likes before an event has loaded are dropped, so the view model never gets a like
            // without a post.
            if (viewModel.events.value != null) {
                viewModel.onLikePost()
            }
        }
        binding.layoutComment.imtPostComment.setOnSafeClick {
            viewModel.onPostComment()
        }

        // This collector runs only while the view is resumed, not merely started like the later
        // ones; on a null event it clears the title, hides the whole root and returns, so the
        // counts below keep their last values.
        viewModel.events.collectLatestOnLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) { events ->
            binding.toolbar.setTitle(events?.name)

            binding.root.bindVisibility(events != null)
            if (events == null) return@collectLatestOnLifecycle
            binding.viewInteraction.apply {
                swLikeCount.isSelected = events.liked
                swLikeCount.text = integerToText(events.likes)
                commentCountLabel.text = integerToText(events.commentCount)
                viewCountLabel.text = integerToText(events.visits)
            }

            // A count of zero hides the load-more label; any other count, even a negative one,
            // shows it.
            binding.layoutEventInfo.labelCommentLoadmore.bindVisibility(events.commentCount != 0)

            binding.layoutEventInfo.labelCommentLoadmore.setOnSafeClick {
                viewModel.onRequestLoadComment()
            }
        }

        // The reply group is disabled while no event is loaded, so no reply can be picked for a
        // missing event.
        viewModel.events.collectLatestInStarted(viewLifecycleOwner) { events ->
            binding.groupCount.isEnabled = events != null
            // Marks the answer the user already gave.
            SetUpRegisterEventLambda(binding, this@DetailEventFragment)(events)
        }
        // The first radio accepts, the second declines, the third answers tentative.
        binding.groupCount.setOnCheckedChangeListener(RegisterEventListener(binding, viewModel))

        val eventInfo = binding.layoutEventInfo
        eventInfo.labelCommentLoadmore.setOnSafeClick {
            viewModel.onRequestLoadComment()
        }
        eventInfo.imgViewDuration.setOnSafeClick {
            // The expanded state lives only in the view and isn't stored in the view model.
            ToggleDurationHandler(eventInfo)(it)
        }
        eventInfo.imgViewLocation.setOnSafeClick {
            ToggleLocationHandler(eventInfo)(it)
        }
        // This is a third independent collector of the same flow; each collector reacts to every
        // new event by itself.
        viewModel.events.collectLatestInStarted(viewLifecycleOwner) { events ->
            // Dates, times, time zone and place, with the add-to-calendar and map links.
            EventDetailBinder(eventInfo, this@DetailEventFragment)(events)
        }

        binding.webview.handleRedirects(viewLifecycleOwner) {
            // With no event loaded, every redirect is left to the webview.
            val originalUrl = viewModel.events.value?.contentUrl ?: return@handleRedirects false
            // The target and origin are logged at debug level, wrapped in an exception object
            // together with the same text.
            Logger.d(
                InvalidInputException("onRedirectUrl target=$it origin=$originalUrl"),
                "onRedirectUrl target=$it origin=$originalUrl"
            )
            // the event's own page stays in the webview, other links open outside
            if (it.toString() == originalUrl)
                // Returning false lets the webview load the event's own page itself; returning
                // true below means the link was handled by opening it with an ACTION_VIEW intent.
                return@handleRedirects false
            // The match is an exact string comparison, so a target that differs from the content
            // URL only by a trailing slash or an extra query counts as an outside link.
            navigate(this, IntentDirection(Intent(Intent.ACTION_VIEW, it)))
            return@handleRedirects true
        }
        // A null event or missing content URL becomes about:blank, which is also the initial
        // value, so the webview is cleared instead of keeping an old page; the state flow skips
        // equal consecutive URLs, so the page reloads only when the URL changes.
        viewModel.events.map { it?.contentUrl ?: "about:blank" }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Lazily, "about:blank")
            .collectLatestInStarted(viewLifecycleOwner) {
                binding.webview.loadUrl(it)
            }

        // The same pattern is used for the cover, where a null URL is passed on together with the
        // placeholder.
        viewModel.events.map { it?.coverUrl }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Lazily, null)
            .collectLatestInStarted(viewLifecycleOwner) { url ->
                binding.imgCover.loadImage(url, R.drawable.img_placeholder)
            }

        // Only the comment click delegate and the action callback do anything; the other four
        // callbacks are empty.
        val adapter = PostDetailAdapter(
            {_,_->}, {},
            object : ItemClickDelegate<BlogComment> {
                // The row position goes to both the edit and the delete action so they can address
                // that row.
                override fun onItemClick(position: Int, v: View, item: BlogComment) {
                    val comment = item ?: return
                    // The dialog can't be dismissed, so the user must choose edit, delete or
                    // cancel.
                    showConfirm(
                        ConfirmRequest(
                            positive = TextSource.Dynamic(R.string.label_edit_comment),
                            neutral = TextSource.Dynamic(R.string.delete),
                            negative = TextSource.Dynamic(R.string.cancel),
                            cancelable = false,
                            onPositiveSelected = EditCommentAction(binding, position),
                            onNeutralSelected = DeleteCommentAction(this@DetailEventFragment, comment, position),
                        )
                    )
                }
            }, { _, action -> viewModel.registerAction(action) }, {
            }, { _, _, _ -> })
        binding.adapter = adapter
        // The adapter follows the view lifecycle and receives its rows from getItems.
        adapter.connectWith(viewLifecycleOwner, viewModel.getItems())
        return binding
    }
    override fun onDetach() {
        super.onDetach()
        // The host activity's title is cleared, if there is an activity, when the fragment
        // detaches.
        activity?.setTitle(null)
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}

// The screen's own names for what the shared classes offer.
private fun View.bindVisibility(visible: Boolean) = ViewCompatBindings.bindVisibility(this, visible)
/**
 * With three arguments this call resolves to the imported top-level loadImage, not to this
 * two-argument extension, so it doesn't recurse.
 */
private fun ImageView.loadImage(url: String?, placeholder: Int) = loadImage(this, url, placeholder)
