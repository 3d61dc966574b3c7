/*
 * Hosts the authentication navigation flow. It inflates a toolbar layout, installs the toolbar as
 * the action bar with its home, up and built-in title turned off, then loads the authentication
 * graph into the controller found through getNavHostId. A destination listener copies each
 * non-empty destination label into the activity title. The setTitle overrides route that title
 * into the toolbar's titleText view.
 */
package vn.com.solleno.hoya.ui.authentication.host

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import hilt.activity.InjectableActivity
import feature.navigation.NavigationViewModel
import app.binding6.ToolbarBinding
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel

class AuthenticationActivity : InjectableActivity<NavigationViewModel>() {

    private var binding: ToolbarBinding? = null
    /**
     * Declared as NavigationViewModel but created as AuthenticationViewModel; getViewModel hands
     * this instance to the base class.
     */
    private val _viewModel: NavigationViewModel by viewModels<AuthenticationViewModel>()

    override fun onCreateViewDataBinding(): ViewDataBinding {
        val activityBinding: ToolbarBinding = inflateBinding(R.layout.activity_authentication)
        binding = activityBinding
        setSupportActionBar(activityBinding.toolbar)
        // With the icon cleared and home/up hidden, the toolbar shows no back control. Because the
        // action bar's own title is hidden, titles appear only through titleText.
        activityBinding.toolbar.navigationIcon = null
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        return activityBinding
    }

    override fun onSceneReady(savedInstanceState: Bundle?) {
        navController()?.apply {

            // A null or empty label leaves the current title as it is.
            addOnDestinationChangedListener(
                NavController.OnDestinationChangedListener { controller, destination, arguments ->
                    if (!destination.label.isNullOrEmpty()) {
                        // Inside apply, title resolves to the activity's title, so this assignment
                        // goes through the setTitle(CharSequence) override below.
                        title = destination.label
                    }
                })

            // The launch intent's extras become the start destination's arguments. handleDeepLink
            // then lets a deep-link intent move within the graph just set; its boolean result is
            // ignored.
            setGraph(navInflater.inflate(R.navigation.navigation_authentication), intent?.extras)
            handleDeepLink(getIntent())
        }
    }

    /**
     * The title lives in titleText; before onCreateViewDataBinding sets the binding, this does nothing.
     */
    override fun setTitle(title: CharSequence?) {
        binding?.titleText?.text = title
    }

    override fun setTitle(titleId: Int) {
        binding?.titleText?.setText(titleId)
    }

    override fun getViewModel(): NavigationViewModel {
        return _viewModel
    }

    @IdRes
    override fun getNavHostId(): Int? {
        return R.id.nav_host_fragment
    }

    override fun getNavigationIconResId(): Int {
        return -1
    }
}
