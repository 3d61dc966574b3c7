package vn.com.solleno.hoya.ui.contact_us.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import contacts.ContactUsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import ui.model.ConfirmRequest
import ui.model.TextSource
import feature.navigation.BackDirection
import usecase.GetInfoUseCase
import usecase.SubmitUseCase
import text.fromResource
import app.validation.ValidatedText
import vn.com.solleno.base.model.contact.ContactInfo
import vn.com.solleno.base.model.contact.SendContactMessageRequest
import vn.com.solleno.hoya.R

/**
 * Loads the contact details once, then builds a message request from the two validated inputs plus
 * the loaded details; the use cases are field-injected, so they must be set before onCreated or
 * submit runs.
 */
class ContactUsViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application), ContactUsContract {

    @Inject
    lateinit var getInfoUseCase: GetInfoUseCase

    @Inject
    lateinit var submitUseCase: SubmitUseCase

    /**
     * Null means the details are not loaded yet: onCreated only loads while it is null, and submit
     * sends nothing while it is null.
     */
    override val contactInfo = MutableStateFlow<ContactInfo?>(null)

    /**
     * The validator returns an error text for empty input and null for any other text, so null
     * means valid.
     */
    override val title = ValidatedText(viewModelScope, { text ->
        if (text.isEmpty()) TextSource.fromResource(R.string.hint_type_something) else null
    })

    override val messageText = ValidatedText(viewModelScope, { text ->
        if (text.isEmpty()) TextSource.fromResource(R.string.hint_type_something) else null
    })

    override fun onCreated() {
        // If a load fails, the value stays null, so a later onCreated call tries again.
        if (contactInfo.value == null) viewModelScope.launch(exceptionHandler) {
            // Loading stays visible until the inner job completes, whatever its outcome.
            startBlockingTask()
            launch {
                // The use case runs on the IO dispatcher, and its result replaces the null
                // placeholder.
                contactInfo.value = getInfoUseCase.execute(Dispatchers.IO, Unit)
            }.invokeOnCompletion { finishBlockingTask() }
        }
    }

    override fun submit() {
        // Both inputs are checked, so each shows its own error; nothing is sent while one is empty.
        if (!(title.validate() and messageText.validate())) return
        viewModelScope.launch(exceptionHandler) {
            startBlockingTask()
            launch {
                // Returning here still completes the job, so the loading state ends even though
                // nothing is sent.
                val info = contactInfo.value ?: return@launch
                val user = info.user

                // Missing name or email become empty strings, while phone and company are passed
                // on unchanged.
                SendContactMessageRequest(
                    title.text.value,
                    messageText.text.value,
                    user.name.value ?: "",
                    user.phone.value,
                    user.email.value ?: "",
                    info.company.email,
                    user.company.value
                ).let { request ->
                    coroutineScope {
                        // If sending throws, the exception leaves this job, so the confirmation
                        // below is never shown.
                        submitUseCase.execute(Dispatchers.IO, request)
                    }
                }

                // Reached only after a successful send: a dialog with the company name whose OK
                // button navigates back.
                ConfirmRequest(
                    message = TextSource.FormattedText(info.company.name),
                    positive = TextSource.Dynamic(R.string.common_ok),
                    negative = null,
                    onPositiveSelected = { navigate(BackDirection) },
                    onNegativeSelected = null
                ).let { errorChannel.sendOnViewModelScope(it) }
            }.invokeOnCompletion { finishBlockingTask() }
        }
    }

}
