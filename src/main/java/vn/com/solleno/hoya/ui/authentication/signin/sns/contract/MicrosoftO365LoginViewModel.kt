/*
 * Loads one OAuth configuration into a state flow that the login screen observes, and turns a
 * received OAuth token into a sign-in request that is sent out through navigation.
 */
package vn.com.solleno.hoya.ui.authentication.signin.sns.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import usecase.execute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.auth2.OAuthContract
import app.auth2.SignInO365Result
import auth2.OAuthConfigUseCase
import app.viewmodel.BaseViewModel
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.base.model.OAuthConfigurationRequest

class MicrosoftO365LoginViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), OAuthContract {
    @Inject
    lateinit var fetchOAuthConfigurationUseCase: OAuthConfigUseCase
    /**
     * Null until the first load finishes; once a value is stored, onReady does not load again.
     */
    private val configurationState = MutableStateFlow<OAuthConfiguration?>(null)

    override fun signInWithOAuthToken(oathToken: String) {
        // If no configuration has loaded yet, the request carries id 0.
        val configId = configurationState.value
            ?.id
            ?: 0
        val request = AuthenticationRequest.ByOAuth(configId, oathToken)
        navigate(SignInO365Result(request))
    }

    override fun onReady() {
        if (configurationState.value != null) return

        viewModelScope.launch(exceptionHandler) {
            startBlockingTask()

            val fetchConfigurationJob = launch {
                // If the use case yields nothing, a disabled configuration named Unknown is stored
                // so the screen reports it instead of waiting.
                val config = fetchOAuthConfigurationUseCase
                    .execute(OAuthConfigurationRequest())
                    .firstOrNull()
                    ?: OAuthConfiguration(enabled = false, name = "Unknown")
                configurationState.value = config
            }

            // invokeOnCompletion runs whether the job completes, fails or is cancelled, so the
            // blocking task started above is always finished.
            fetchConfigurationJob.invokeOnCompletion {
                finishBlockingTask()
            }
        }
    }

    override fun fetchOAuthConfiguration(): StateFlow<OAuthConfiguration?> {
        return configurationState
    }
}
