/*
 * Decides whether the user is signed in and publishes that answer through loginFlow after a fixed
 * pause. attachView ties the check to the host's lifecycle. While the host is resumed, it queries
 * the auth controller, logs out when not authenticated, waits 1500 ms, then sends the result into
 * an event channel.
 */
package vn.com.solleno.hoya.ui.splash.contract

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.datastore.repeatOnLifecycleScope
import app.viewmodel2.EventChannel
import auth.AuthController
import feature.navigation.NavigationHost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import splash.SplashContract
import app.viewmodel.BaseViewModel

class SplashViewModel @Inject constructor(application: Application) : BaseViewModel(application),
    SplashContract {

    @Inject
    lateinit var credentialManager: AuthController

    private val loginState: EventChannel<Boolean> = EventChannel()

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        scene.lifecycleOwner.repeatOnLifecycleScope(state = Lifecycle.State.RESUMED) {
            launch(exceptionHandler) {
                var isSignin = credentialManager.isAuthenticated()
                // A false result triggers logout before the pause, so the sign-out has run before
                // the activity acts on false.
                if (!isSignin) {
                    credentialManager.logout()
                }
                // Waits 1500 ms in a child job on the IO dispatcher. ensureActive then stops the
                // block without sending if its scope was cancelled during the pause.
                val job = launch(Dispatchers.IO) { delay(1500) }
                job.join()
                ensureActive()
                loginState.sendOnViewModelScope(isSignin)
            }
        }
    }

    /**
     * Each read returns the flow of the same loginState channel that sendOnViewModelScope feeds.
     */
    override val loginFlow: Flow<Boolean>
        get() = loginState.flow
}
