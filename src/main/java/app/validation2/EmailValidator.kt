/*
 * Checks an email string and returns an error message resource, or null when it passes. Emptiness
 * is checked first, so an empty input gets the required message rather than the format message.
 */
package app.validation2

import android.util.Patterns
import ui.model.TextSource
import vn.com.solleno.hoya.R

internal object EmailValidator : (String) -> TextSource.Dynamic? {
    override fun invoke(email: String): TextSource.Dynamic? {
        return when {
            email.isEmpty() -> {
                TextSource.Dynamic(R.string.msg_error_email_required)
            }
            !Patterns.EMAIL_ADDRESS.toRegex().matches(email) -> {
                TextSource.Dynamic(R.string.msg_error_email_format_invalid)
            }
            else -> null
        }
    }
}
