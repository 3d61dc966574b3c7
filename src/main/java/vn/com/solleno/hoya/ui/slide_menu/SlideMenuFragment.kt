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
import appcontext.AppContext
import auth.AuthController
import base.BaseFragment
import app.di2.MainNavDirections
import extensions.collectLatestInStarted
import extensions.onClick
import image.AvatarOptions
import logging.AppLogger
import menu.slide.NestedMenuAdapter
import slidemenu.SlideMenuContract
import vn.com.solleno.base.model.menu.SlideMenuDirection
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.databinding.FragmentSlideMenuBinding
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel
import javax.inject.Inject

class SlideMenuFragment : BaseFragment() {
    @Inject
    lateinit var credentialManager: AuthController
    /**
     * Built once per fragment instance and reused when the view is recreated.
     */
    private val lazyService by lazy {
        AvatarOptions.of(AppContext.instance).build()
    }
    private val viewModel: SlideMenuContract by viewModels<SlideMenuViewModel>()
    private var adapter: NestedMenuAdapter? = null

    override fun getNavigationViewModel() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is rebuilt with each view, so the old one is dropped with its view.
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
            adapter = NestedMenuAdapter { item, parent ->
                when (val direction = SlideMenuDirection.getDirection(parent, item)) {
                    is SlideMenuDirection.UndefinedDirection -> {
                        Toast.makeText(context, getString(R.string.msg_slide_menu_category_invalid), Toast.LENGTH_SHORT)
                            .show()
                        // An undefined direction shows a message, logs it and closes the drawer
                        // instead of navigating.
                        AppLogger.instance.log("Cannot navigate to slide menu of [$parent] category is null or empty")
                        // Close slide menu
                        (activity as? MainActivity)?.closeDrawer()
                    }
                    is SlideMenuDirection.ToExternalUrl -> {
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
                        // The title is resolved with the current context at click time.
                        findNavController().navigate(
                            MainNavDirections.toPostListAction(
                                rootId = direction.type,
                                title = direction.title.getBy(requireContext()),
                                id = direction.id,
                                parentId = direction.pId
                            )
                        )
                    }
                }
            }
            menuList.adapter = adapter
            // Collection follows the view lifecycle, and adapter may already be null once the view
            // is destroyed.
            viewModel.menu.collectLatestInStarted(viewLifecycleOwner) { menu ->
                adapter?.setItems(menu)
            }
            viewUser.onClick {
                // The drawer closes only when the host activity is MainActivity.
                findNavController().navigate(MainNavDirections.toProfileAction(null))
                (activity as? MainActivity)?.closeDrawer()
            }
            // Reads authEvent once when the binding is created; later changes are not pushed to
            // the binding.
            handler = credentialManager.authEvent.value
            avatarOptions = lazyService
        }
        return binding
    }

    override fun getBindingVariable() = 35

    companion object {
        private const val UNUSED_INDEX = 0
    }
}
