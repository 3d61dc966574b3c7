/*
 * Hosts the app's navigation graph inside a drawer layout, with a custom toolbar header and a
 * bottom navigation bar. On every destination change, one listener decides four things: whether
 * the header shows the logo or the title, whether the bottom bar is visible, whether the
 * navigation button opens the drawer or goes back, and whether the content sits under the app bar.
 * The shared drawerEnabled flow carries that decision to the click handler and to the icon
 * collector. setTitle and closeDrawer read the binding field, which onCreateViewDataBinding fills,
 * so both do nothing before that call.
 */
package vn.com.solleno.hoya.ui.main

import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHostController
import androidx.navigation.ui.setupWithNavController
import animation.crossFadeSrcCompat
import app.binding.bind
import app.binding6.MainLayoutBinding
import app.contract.MainContract
import app.datastore.collectLatestOnLifecycle
import app.datastore.setOnSafeClick
import app.datastore.themeColor
import app.di2.MainNavDirections
import kotlinx.coroutines.flow.MutableStateFlow
import hilt.activity.InjectableActivity
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.main.contract.MainViewModel

class MainActivity : InjectableActivity<MainContract>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun getBindingVariable(): Int = 35

    private val _viewModel: MainContract by viewModels<MainViewModel>()

    override fun getViewModel(): MainContract {
        return _viewModel
    }

    override fun getNavHostId(): Int? {
        return R.id.nav_host_fragment
    }

    /**
     * The listener's `title = ...` assignment lands here, so destination titles go into the custom
     * header label and not the support action bar.
     */
    override fun setTitle(title: CharSequence?) {
        binding?.header?.lblTitle?.text = title
    }

    override fun setTitle(titleId: Int) {
        binding?.header?.lblTitle?.text = getText(titleId)
    }

    /**
     * Starts true; true makes the navigation button open the drawer and show the menu icon, while
     * false makes it act as back.
     */
    private val drawerEnabled = MutableStateFlow(true)

    override fun onCreateViewDataBinding(): ViewDataBinding? {
        val binding = inflateBinding<MainLayoutBinding>(R.layout.activity_main).also {
            this.binding = it
        }

        // Posted so it runs after layout, when the bottom bar's height has been measured; the
        // padding keeps menu content above the bar.
        binding.menuContainer.post {
            val bottomHeight = binding.bottomNavigation.height
            binding.menuContainer.updatePadding(bottom = bottomHeight)
        }

        binding.header.toolbar.apply {
            navigationIcon = null
            delegate.setSupportActionBar(this)
        }

        // The action bar's own home and title are hidden because the header draws its own
        // navigation button and title label.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // The destinations where the bottom bar is shown and where the navigation button always
        // opens the drawer.
        val bottomNavTopLevelDestinations = listOf(
            R.id.fragment_home,
            R.id.fragment_news,
            R.id.fragment_event,
            R.id.fragment_message,
            R.id.fragment_announcement
        )

        navController()?.let { navController ->
            // The activity's back (onBackPressed) pops the current destination, dialogs included.
            (navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)
            binding.bottomNavigation.setupWithNavController(navController)
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                val menuIsMain = (controller.previousBackStackEntry == null)
                binding.header.imgLogo.bind(visible = menuIsMain)
                binding.header.lblTitle.bind(visible = !menuIsMain)
                // The drawer is enabled at the back stack root or on a bottom-bar destination. For
                // example, a detail screen pushed from home has a previous entry and is not in the
                // list, so the button becomes back.
                drawerEnabled.value = menuIsMain || bottomNavTopLevelDestinations.contains(destination.id)
                // An "activity_dynamic_title" argument overrides the label set in the graph.
                title = arguments?.getString("activity_dynamic_title") ?: destination.label
                val visible = bottomNavTopLevelDestinations.contains(destination.id)
                // Applied on every change, so swiping never opens the drawer; only the navigation
                // button does.
                binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // Only the key's presence matters; its value is ignored.
                val overlay = arguments?.containsKey("feature_overlay") ?: false
                ConstraintSet().run {
                    clone(binding.contentContainer)
                    val bottomNavVisibility = if (visible) View.VISIBLE else View.GONE

                    setVisibility(R.id.bottom_navigation, bottomNavVisibility)

                    // Clearing first removes the content's previous top constraint, so the
                    // connection below replaces it.
                    clear(R.id.content, ConstraintSet.TOP)

                    // Overlay destinations draw the content under the app bar
                    val appbarColorId = if (overlay) {
                        connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        R.attr.colorOnPrimary
                    } else {
                        connect(R.id.content, ConstraintSet.TOP, R.id.appbar, ConstraintSet.BOTTOM)
                        R.attr.colorOnSurface
                    }
                    // Header text and icon are tinted to contrast with what lies behind them: the
                    // content under the bar for overlays, or the app bar surface otherwise.
                    val foregroundColor = ColorStateList.valueOf(themeColor(appbarColorId))
                    binding.header.lblTitle.setTextColor(foregroundColor)
                    binding.header.imgNavigation.imageTintList = foregroundColor

                    applyTo(binding.contentContainer)
                }

                binding.bottomNavigation.bind(visible)
            }
        }

        binding.header.imgNavigation.apply {
            // Reads the flag at click time, so it follows the latest destination.
            setOnSafeClick {
                if (drawerEnabled.value) {
                    binding.drawer.openDrawer(GravityCompat.START)
                } else {
                    onBackPressed()
                }
            }
            // Swaps the menu and back icons with a short cross-fade as the flag changes, while the
            // activity is at least resumed.
            drawerEnabled.collectLatestOnLifecycle(this@MainActivity, Lifecycle.State.RESUMED) { enabled ->
                val imgNavigation = binding.header.imgNavigation
                val imageResourceId = if (enabled) R.drawable.ic_menu_24 else R.drawable.ic_back_24
                imgNavigation.crossFadeSrcCompat(imageResourceId, duration = imgNavigation.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            }
        }

        return binding
    }

    /**
     * Does nothing if the binding has not been created yet.
     */
    fun closeDrawer() {
        binding?.let {
            it.drawer.closeDrawer(GravityCompat.START)
        }
    }

    private var binding: MainLayoutBinding? = null

    /**
     * Search and notification items navigate within the graph, and any other item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                navController()?.navigate(MainNavDirections.actionToSearch("app", null))
                true
            }

            R.id.action_notification -> {
                navController()?.navigate(ActionOnlyNavDirections(R.id.to_notification))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
