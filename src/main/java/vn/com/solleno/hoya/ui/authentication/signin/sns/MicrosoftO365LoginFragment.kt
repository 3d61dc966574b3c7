/*
 * Shows a web view that runs the Office 365 OAuth sign-in and sends the resulting request back to
 * the previous screen. onCreateViewDataBinding keeps the inflated web view in web. onSceneReady
 * watches the view model's configuration flow and hides or sets up that view for each value.
 * navigate catches SignInO365Result, hands its provider to the earlier back stack entry and then
 * pops. web is cleared when the view is destroyed, so configuration values that arrive with no
 * view are dropped.
 */
package vn.com.solleno.hoya.ui.authentication.signin.sns

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.binding6.WebViewBinding
import app.datastore.collectLatestInStarted
import hilt.HiltBaseFragment
import hilt.OAuthWebViewClient
import feature.navigation.BackDirection
import feature.navigation.NavigationDirection
import app.auth2.OAuthContract
import app.auth2.SignInO365Result
import ui.model.TextSource
import vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel

class MicrosoftO365LoginFragment : HiltBaseFragment<OAuthContract>() {
    override val viewModel: MicrosoftO365LoginViewModel by viewModels()
    /**
     * Set only between binding creation and view destruction; null means there is no view to
     * update.
     */
    private var web: WebView? = null

    // The binding is created in createBinding, so no layout id is given here
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onSceneReady(savedInstanceState: Bundle?) {
        // Observing the view lifecycle, not the fragment's, drops the WebView reference with each
        // destroyed view instead of keeping it for the fragment's whole life.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                web = null
            }
        })

        viewModel.fetchOAuthConfiguration()
            .collectLatestInStarted(viewLifecycleOwner) { info ->
                val view = web ?: return@collectLatestInStarted

                // The view model's state flow starts at null, so the web view stays hidden until a
                // configuration has been loaded.
                if (info == null) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE

                    if (info.enabled) {
                        view.webViewClient = OAuthWebViewClient(info, this@MicrosoftO365LoginFragment, view)
                        view.webChromeClient = WebChromeClient()
                        view.loadUrl(info.buildAuthenticationUrl().toString())
                        view.settings.javaScriptEnabled = true
                    } else {
                        // A disabled configuration, such as the fallback named Unknown, shows
                        // "Unknown is not enabled" and then goes back instead of loading a page.
                        showMessage(TextSource.plain("${info.name} is not enabled"))
                        feature.navigation.navigate(this@MicrosoftO365LoginFragment, BackDirection)
                    }
                }
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        val binding = WebViewBinding.inflate(inflater, container, false)
        web = binding.webView
        return binding
    }

    /**
     * Returns true when the direction is handled here; every other direction is passed to the base
     * class.
     */
    override fun navigate(direction: NavigationDirection): Boolean {
        var consumed = false

        when (direction) {
            is SignInO365Result -> {
                val request = direction.provider
                val controller = findNavController()
                // Hand the result to the previous screen before leaving
                controller
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("KEY_OFFICE_365_PROVIDER", request)
                // If there is no previous entry, the safe calls skip storing the provider, but the
                // pop still happens.
                controller.popBackStack()
                consumed = true
            }

            else -> consumed = super.navigate(direction)
        }

        return consumed
    }
}
