/*
 * Backs the profile screen: it loads the profile into uiState, opens the change-password flow, and
 * logs out after confirmation. uiState starts as null, and onReady fetches only while it is still
 * null. The logout use case is injected lazily and run through LogOutContinuation.
 */
package vn.com.solleno.hoya.ui.profile.contract

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import auth.AuthController
import authentication.AuthenticationIntents
import auth2.LogoutUseCase
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import fetching.FetchUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.profile.LogOutContinuation
import app.profile.ProfileData
import app.profile.ProfileView
import app.profile.UserProfileImpl
import app.viewmodel.BaseViewModel
import vn.com.solleno.hoya.R

@HiltViewModel
class ProfileViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), ProfileView {

    @Inject
    lateinit var credentialManager: AuthController

    /**
     * Null means the profile has not been loaded yet, and onReady checks this before fetching.
     */
    override val uiState = MutableStateFlow<ProfileData?>(null)
        
    @Inject
    lateinit var logoutUseCaseLazy: Lazy<LogoutUseCase>

    @Inject
    lateinit var fetchUseCase: FetchUseCase

    override fun changePassword() {
        val context: Context = getApplication()
        val intent = AuthenticationIntents.open(context)
        // to change password
        intent.data = Uri.parse(context.getString(R.string.nav_uri_change_password))
        openIntent(intent, false)
    }

    override fun onReady() {
        // load the profile once, counted as a running request until it completes
        if (uiState.value == null) {
            viewModelScope.launch(exceptionHandler) {
                // Paired with finishBlockingTask in invokeOnCompletion. That handler runs whether
                // the fetch succeeds, throws or is cancelled, so the count is always released.
                startBlockingTask()
                // A failure in this child reaches the parent job, which was launched with
                // exceptionHandler.
                val collector = launch {
                    uiState.value = UserProfileImpl(
                        fetchUseCase.fetch(viewModelScope, Unit)
                    )
                }
                collector.invokeOnCompletion {
                    finishBlockingTask()
                }
            }
        }

    }

    override fun logOut() {
        showConfirmDialog(R.string.msg_confirm_log_out) {
            // The use case is created on first logout, not when the view model is built; once the
            // session is closed, the sign-in screen replaces this one.
            LogOutContinuation(this, this).invokeSuspend(viewModelScope + exceptionHandler)
        }

    }
}
