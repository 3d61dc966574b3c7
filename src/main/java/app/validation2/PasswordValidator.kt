package app.validation2

import sd.w_2
import ui.model.TextSource
import vn.com.solleno.hoya.R

internal object PasswordValidator : (String) -> ui.model.TextSource.DynamicText? {
    override fun invoke(password: String): ui.model.TextSource.DynamicText? {
        // Checks run in order and the first match wins. An in-range password that fails the second
        // check gets that message.
        return when {
            password.isEmpty() ->
                androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_error_password_required)
            w_2.q(password, " ") ->
                androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_password_cannot_contains_space)
            (6..50).contains(password.length) -> null
            else -> {
                androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_password_strength_invalid)
            }
        }
    }
}
