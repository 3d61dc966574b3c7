/*
 * Checks in order for emptiness, then a space, then length, and the first failure decides the
 * message. With the inclusive range 6..50, a 5-character password gets the strength message, while
 * one of exactly 50 characters passes.
 */
package app.validation2

import ui.model.TextSource
import vn.com.solleno.hoya.R

internal object PasswordValidator : (String) -> TextSource.Dynamic? {
    override fun invoke(password: String): TextSource.Dynamic? {
        return when {
            password.isEmpty() ->
                TextSource.Dynamic(R.string.msg_error_password_required)
            password.contains(" ") ->
                TextSource.Dynamic(R.string.msg_password_cannot_contains_space)
            (6..50).contains(password.length) -> null
            else -> {
                TextSource.Dynamic(R.string.msg_password_strength_invalid)
            }
        }
    }
}
