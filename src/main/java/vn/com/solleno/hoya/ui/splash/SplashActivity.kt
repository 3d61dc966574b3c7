/*
 * Entry screen that waits for the splash view model's sign-in answer, then opens MainActivity or
 * AuthenticationActivity and closes itself. The one view model instance serves both as the
 * screen's NavigationViewModel and as the SplashContract whose loginFlow is collected. Collection
 * runs while the activity is resumed, so the answer is acted on only while the screen is in the
 * foreground.
 */
package vn.com.solleno.hoya.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.datastore.repeatOnLifecycleScope
import feature.navigation.NavigationViewModel
import hilt.activity.InjectableActivity
import splash.SplashContract
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.splash.contract.SplashViewModel
import kotlinx.coroutines.flow.filterNotNull

@SuppressLint("CustomSplashScreen")
class SplashActivity : InjectableActivity<NavigationViewModel>() {
    /**
     * viewModels builds a SplashViewModel, typed here as SplashContract. Returning it from
     * getViewModel compiles only because SplashContract is a NavigationViewModel.
     */
    private val viewModel: SplashContract by viewModels<SplashViewModel>()
    override fun getViewModel(): NavigationViewModel {
        return viewModel
    }

    override fun onCreateViewDataBinding(): ViewDataBinding {
        return inflateBinding(R.layout.activity_splash)
    }

    override fun onSceneReady(savedInstanceState: Bundle?) {
        repeatOnLifecycleScope(state = Lifecycle.State.RESUMED) {
            // filterNotNull skips null values, so only a real boolean picks the target. true opens
            // MainActivity and false opens AuthenticationActivity.
            viewModel.loginFlow.filterNotNull().collect { isSignIn ->
                startActivity(
                    (if (isSignIn) Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    ) else Intent(this@SplashActivity, AuthenticationActivity::class.java))
                        .also {
                            // Copies the launching intent's data URI and extras onto the new
                            // intent, so a link or extras sent to the splash reach the next
                            // screen.
                            intent?.let { input ->
                                it.data = input.data
                                it.putExtras(input)
                            }
                        })
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish()
            }
        }

    }

    override fun getActionBarId(): Int {
        return -1
    }
}
