/*
 * Hands the contact request to the repository unchanged. Success returns Unit, and any failure
 * propagates to the caller of execute.
 */
package usecase

import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.contact.SendContactMessageRequest

/**
 * Sends the contact form.
 */
class SubmitUseCase @Inject constructor(
    private val repository: EcoApiService
) : BaseUseCase<SendContactMessageRequest, Unit>() {
    override suspend fun run(param: SendContactMessageRequest) = repository.sendContactMessage(param)
}
