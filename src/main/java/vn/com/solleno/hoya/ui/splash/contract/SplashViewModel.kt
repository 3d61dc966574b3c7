package vn.com.solleno.hoya.ui.splash.contract

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.datastore.repeatOnLifecycleScope
import app.viewmodel2.EventChannel
import auth.AuthController
import feature.navigation.NavigationHost
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import splash.SplashContract
import ud.e0_2
import ud.n0_2
import ui.base.ErrorAwareViewModel

class SplashViewModel @Inject constructor(application: Application) : ErrorAwareViewModel(application),
    SplashContract {

    @Inject
    lateinit var credentialManager: AuthController

    private val loginState: EventChannel<Boolean> = e0_2.g0()

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        scene.lifecycleOwner.repeatOnLifecycleScope(minActiveState = Lifecycle.State.RESUMED) {
            viewModelScope.launch(exceptionHandler) {
                var isSignin = credentialManager.isAuthenticated()
                if (!isSignin) {
                    // Logs out when not authenticated, before the result is sent.
                    credentialManager.logout()
                }
                // Keeps the splash visible for at least 1500 ms before the result is sent.
                val job = launch(n0_2.c) { delay(1500) }
                job.join()
                // Stops here if the scope was cancelled during the delay, so no result is sent
                // afterwards.
                ensureActive()
                loginState.sendOnViewModelScope(isSignin)
            }
        }
    }

    override val loginFlow: Flow<Boolean>
        get() = loginState.asFlow()
}
