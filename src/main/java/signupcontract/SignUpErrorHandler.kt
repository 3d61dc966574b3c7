/*
 * Turns any sign-up request failure into a single error on the e-mail field, so the form shows
 * failures in one place.
 */
package signupcontract

import app.validation.ValidatedText
import ui.model.TextSource
import vn.com.solleno.hoya.R

/**
 * Shows a failed request under the e-mail field: the server's message, or the common error text
 * when the failure has none.
 */
class SignUpErrorHandler(private val email: ValidatedText) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // An empty message counts as none: both null and "" fall back to the resource text.
        email.setError(error.message?.takeIf { it.isNotEmpty() }?.let { TextSource.plain(it) }
            ?: TextSource.Dynamic(R.string.msg_common_error))
    }
}
