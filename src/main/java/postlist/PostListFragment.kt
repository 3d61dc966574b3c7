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
import app.datastore.setOnClick
import app.di2.MainNavDirections
import ui.base.BaseScreen
import utils.setItem
import postlist.contract.PostListView
import vn.com.solleno.base.model.post.FilterMode
import vn.com.solleno.hoya.R

abstract class PostListFragment : BaseScreen<PostListView>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the menu_search items, whatever was added before.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_tab_search -> {
                findNavController().navigate(
                    MainNavDirections.actionToSearch(
                        screenKey = if (viewModel.sourceType == "events") "app_event" else "app_news",
                        source = viewModel.sourceType
                    )
                )

                // True marks the item as handled; any other id returns false.
                true
            }

            else -> false
        }
    }

    override fun getLayoutId(): Int = 35
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        val binding = PostsFragmentBinding.inflate(inflater, container, false)
        binding.layoutFilter.apply {
            // Filter taps only set filterMode on the view model.
            filterByCategory.setOnClick {
                viewModel.filterMode = FilterMode.BY_CATEGORY
            }

            filterByTag.setOnClick {
                viewModel.filterMode = FilterMode.BY_TAG
            }
        }
        setupBanner()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        collectLatestInStarted(viewModel.bannerFlow, viewLifecycleOwner) {
            binding.layoutHeadlines.setItem(it, 2)
        }
        binding.layoutHeadlines.root.setOnClick {
            // A tap with no banner loaded does nothing.
            viewModel.bannerFlow.value?.let {
                findNavController().navigate(
                    if (viewModel.sourceType == "events") MainNavDirections.actionToEventDetail(it.id) else MainNavDirections.actionToNewsDetails(it.id)
                )
            }
        }

        return binding
    }
}
