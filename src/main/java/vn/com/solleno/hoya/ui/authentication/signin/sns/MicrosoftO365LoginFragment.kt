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
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import databinding.FragmentMicrosoftLoginO365Binding
import hilt.HiltBaseFragment
import hilt.OAuthWebViewClient
import lifecycle.collectLatestInStarted
import lifecycle.repeatOnLifecycleScope
import feature.navigation.BackDirection
import feature.navigation.NavigationDirection
import navigation.dispatchNavigation
import app.auth2.OAuthContract
import app.auth2.SignInO365Result
import ui.model.TextSource
import vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel

class MicrosoftO365LoginFragment : HiltBaseFragment<OAuthContract>() {
    private val viewModel: MicrosoftO365LoginViewModel by viewModels()
    private var web: WebView? = null

    override fun getViewModel(): OAuthContract {
        return viewModel
    }

    // The binding is created in createBinding, so no layout id is given here
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onSceneReady(savedInstanceState: Bundle?) {
        // The WebView reference is dropped once the view lifecycle is destroyed, so the collector
        // below skips updates instead of touching a discarded view.
        viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.DESTROYED) {
            web = null
        }

        viewModel.fetchOAuthConfiguration()
            .collectLatestInStarted(viewLifecycleOwner) { info ->
                val view = web ?: return@collectLatestInStarted

                // Null is the view model's starting state before any configuration loads, so the
                // WebView stays hidden until then.
                if (info == null) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE

                    if (info.enabled) {
                        // The client is set before loadUrl so that the first authentication page
                        // load already goes through it.
                        view.webViewClient = OAuthWebViewClient(info, this@MicrosoftO365LoginFragment, view)
                        view.webChromeClient = WebChromeClient()
                        view.loadUrl(info.buildAuthenticationUrl().toString())
                        view.settings.javaScriptEnabled = true
                    } else {
                        // A missing configuration also arrives here as a disabled one named
                        // "Unknown", which shows "Unknown is not enabled".
                        showMessage(TextSource.of("${info.name} is not enabled"))
                        dispatchNavigation(BackDirection.BACK)
                    }
                }
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        val binding = FragmentMicrosoftLoginO365Binding.inflate(inflater, container, false)
        web = binding.webView
        return binding
    }

    override fun navigate(direction: NavigationDirection): Boolean {
        var consumed = false

        when (direction) {
            is SignInO365Result -> {
                val request = direction.request
                val controller = findNavController()
                // Hand the result to the previous screen before leaving
                controller
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("KEY_OFFICE_365_PROVIDER", request)
                // With no previous entry the request is dropped, but this screen is still popped.
                controller.popBackStack()
                consumed = true
            }

            else -> super.navigate(direction)
        }

        return consumed
    }
}
