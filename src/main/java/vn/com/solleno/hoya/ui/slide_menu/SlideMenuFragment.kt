/*
 * Builds the slide menu view and turns menu taps into navigation. A NestedMenuAdapter callback
 * maps each tapped item and its parent to a SlideMenuDirection. Depending on that direction, it
 * shows a toast and closes the drawer, opens a URL in another app, or navigates within the nav
 * graph. The menu from the view model is collected with the view lifecycle and pushed into the
 * adapter. The adapter is dropped in onDestroyView. The binding also gets the current credential
 * and the avatar image options, and a tap on the user row opens the profile.
 */
package vn.com.solleno.hoya.ui.slide_menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import auth.AuthController
import hilt.HiltBaseFragment
import app.binding6.FragmentSlideMenuBinding
import app.di2.MainNavDirections
import app.datastore.collectLatestInStarted
import app.datastore.setOnSafeClick
import com.bumptech.glide.request.RequestOptions
import logging.Logger
import menu.slide.NestedMenuAdapter
import vn.com.solleno.base.model.menu.SlideMenuDirection
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel
import javax.inject.Inject

class SlideMenuFragment : HiltBaseFragment<SlideMenuViewModel>() {
    @Inject
    lateinit var credentialManager: AuthController
    /**
     * Built once per fragment instance and reused for every binding: it crops avatars to a circle
     * and shows a placeholder while loading.
     */
    private val circleAvatarOptions by lazy {
        RequestOptions.circleCropTransform().placeholder(R.drawable.ic_avatar_placeholder)
    }
    override val viewModel: SlideMenuViewModel by viewModels()
    private var adapter: NestedMenuAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter together with the view; callers use adapter?, so menu updates arriving
        // after this are skipped.
        adapter = null
    }

    @Suppress(
        "UNCHECKED_CAST", "NON_EXHAUSTIVE_WHEN_STATEMENT",
        "USELESS_CAST"
    )
    override fun onCreateViewDataBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ViewDataBinding {
        val binding = FragmentSlideMenuBinding.inflate(inflater, container, false).apply {
            adapter = NestedMenuAdapter { parent, item ->
                when (val direction = SlideMenuDirection.getDirection(item, parent)) {
                    is SlideMenuDirection.UndefinedDirection -> {
                        Toast.makeText(context, getString(R.string.msg_slide_menu_category_invalid), Toast.LENGTH_SHORT)
                            .show()
                        // Logs the item that had no usable direction, next to the toast the user
                        // sees.
                        Logger.log("Cannot navigate to slide menu of [$item] category is null or empty")
                        // Close slide menu
                        (activity as? MainActivity)?.closeDrawer()
                    }
                    is SlideMenuDirection.ToExternalUrl -> {
                        // Hands the URL to any app that handles ACTION_VIEW, outside this
                        // navigation graph.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(direction.url))
                        startActivity(intent)
                    }
                    is SlideMenuDirection.ToContactUs -> findNavController().navigate(
                        R.id.to_contact_us, Bundle()
                    )
                    is SlideMenuDirection.ToHome -> {
                        findNavController().navigate(R.id.to_home, Bundle())
                    }
                    is SlideMenuDirection.ToCategory -> {
                        // The title is resolved to a string with the current context before being
                        // passed, together with the type, id and pId, to the post list action.
                        findNavController().navigate(
                            MainNavDirections.toPostListAction(
                                direction.type,
                                direction.title.getBy(requireContext()),
                                direction.id,
                                direction.pId
                            )
                        )
                    }
                }
            }
            menuList.adapter = adapter
            // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
            // view's lifetime and matches the clearing of the adapter in onDestroyView.
            viewModel.menu.collectLatestInStarted(viewLifecycleOwner) { menu ->
                adapter?.setItems(menu)
            }
            viewUser.setOnSafeClick {
                // Opens the profile with a null argument, then closes the drawer only if the host
                // is MainActivity.
                findNavController().navigate(MainNavDirections.toProfileAction(null))
                (activity as? MainActivity)?.closeDrawer()
            }
            // Reads the credential once when the binding is created; later changes are not pushed
            // to the binding.
            credential = credentialManager.credential.value
            avatarOptions = circleAvatarOptions
        }
        return binding
    }

    override fun getBindingVariable() = 35

    companion object {
        private const val UNUSED_INDEX = 0
    }
}
