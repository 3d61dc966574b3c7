/*
 * Base fragment for a post list screen with a search menu action, two filter buttons and a
 * headline banner. The view model's sourceType picks the destinations: "events" leads to event
 * search and event detail, and any other value leads to news search and news detail. The banner
 * flow is collected against the view's lifecycle owner and rendered into the headlines layout.
 * Tapping the banner opens its post by id.
 */
package postlist

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.binding6.PostsFragmentBinding
import app.datastore.collectLatestInStarted
import app.datastore.setOnSafeClick
import app.di2.MainNavDirections
import dialog.ConfirmDialogHost
import utils.bindBlog
import postlist.contract.PostListView
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

abstract class PostListFragment : ConfirmDialogHost<PostListView>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the search menu's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_tab_search -> {
                findNavController().navigate(
                    MainNavDirections.actionToSearch(
                        if (viewModel.sourceType == "events") "app_event" else "app_news",
                        viewModel.sourceType
                    )
                )

                true
            }

            else -> false
        }
    }

    override fun getBindingVariable(): Int = 35
    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        val binding = PostsFragmentBinding.inflate(inflater, container, false)
        // The filter buttons only report the chosen mode to the view model; this method does not
        // touch the list itself.
        binding.layoutFilter.apply {
            filterByCategory.setOnSafeClick {
                viewModel.setFilterMode(FilterMode.BY_CATEGORY)
            }

            filterByTag.setOnSafeClick {
                viewModel.setFilterMode(FilterMode.BY_TAG)
            }
        }
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
        viewModel.getBannerFlow().collectLatestInStarted(viewLifecycleOwner) {
            binding.layoutHeadlines.bindBlog(it, 2)
        }
        binding.layoutHeadlines.root.setOnSafeClick {
            // A tap with no banner loaded, or on the menu's own banner (no post behind it), does nothing.
            viewModel.getBannerFlow().value?.takeIf { it.type != SimpleBlog.BLOG_BANNER }?.let {
                findNavController().navigate(
                    if (viewModel.sourceType == "events") MainNavDirections.actionToEventDetail(it.id) else MainNavDirections.actionToNewsDetails(it.id)
                )
            }
        }

        return binding
    }
}
