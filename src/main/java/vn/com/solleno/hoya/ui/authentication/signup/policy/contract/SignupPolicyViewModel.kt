/*
 * Loads the sign-up policy document URI and exposes it as a state flow for the policy screen.
 * onReady prepares the use case, runs it on the IO dispatcher and stores the result, holding a
 * blocking task until that inner job ends.
 */
package vn.com.solleno.hoya.ui.authentication.signup.policy.contract

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import policycontract.PolicyViewModel
import auth2.SignupPolicyUseCase
import usecase.executeOn
import app.viewmodel.BaseViewModel

class SignupPolicyViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application), PolicyViewModel {

    @Inject
    lateinit var useCase: SignupPolicyUseCase

    override val policyUri: MutableStateFlow<Uri?> = MutableStateFlow(null)

    override fun onReady() {

        // Once a URI has been stored, later onReady calls start nothing.
        if (policyUri.value == null) {
            viewModelScope.launch(exceptionHandler) {
                startBlockingTask()
                val job = launch {
                    useCase.prepare()
                    policyUri.value = useCase.executeOn(Dispatchers.IO)
                }

                // Runs on success, failure or cancellation, so the blocking task is finished in
                // every case.
                job.invokeOnCompletion {
                    finishBlockingTask()
                }
            }
        }
    }
}
