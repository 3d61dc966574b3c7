package app.validation2

import android.util.Patterns
import sd.h_2
import ui.model.TextSource
import vn.com.solleno.hoya.R

internal object EmailValidator : (String) -> ui.model.TextSource.DynamicText? {
    override fun invoke(email: String): ui.model.TextSource.DynamicText? {
        return when {
            // The empty check runs first, so a blank field gets the "required" message, not the
            // format one.
            email.isEmpty() -> {
                androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_error_email_required)
            }
            // Checked against the platform's email address pattern.
            !h_2(Patterns.EMAIL_ADDRESS).b(email) -> {
                androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_error_email_format_invalid)
            }
            else -> null
        }
    }
}
