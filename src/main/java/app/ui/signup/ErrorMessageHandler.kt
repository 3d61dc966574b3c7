/*
 * Used as an error callback: puts the throwable's message on the OTP input as plain text, or null
 * when there is no message.
 */
package app.ui.signup

import ui.model.TextSource
import vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel

class ErrorMessageHandler(
    private val viewModel: SignUpVerificationViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) =
        viewModel.getOtpInput().setError(
            e.message?.let {
                TextSource.plain(it)
            }
        )
}
