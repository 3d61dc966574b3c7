/*
 * Builds ValidatedText fields, each bound to a coroutine scope and a validator that returns an
 * error message or null. In development builds the email and password fields are prefilled. The
 * confirm-password field reads the password field's current text each time it validates, so the
 * two must share that password field instance.
 */
package app.validation2

import app.validation.ValidatedText
import kotlinx.coroutines.CoroutineScope
import ui.model.TextSource
import vn.com.solleno.hoya.R

object FormValidators {
    fun createEmailField(scope: CoroutineScope): ValidatedText {
        val field = ValidatedText(scope, EmailValidator)
        if (IS_DEV) {
            field.text.value = "tester@mail.example"
        }
        return field
    }

    fun createPasswordField(scope: CoroutineScope): ValidatedText {
        val field = ValidatedText(scope, PasswordValidator)
        if (IS_DEV) {
            field.text.value = "<password>"
        }
        return field
    }

    fun createConfirmPasswordField(scope: CoroutineScope, passwordField: ValidatedText): ValidatedText {
        return ValidatedText(scope) {
            when {
                // If the password is still empty, any confirmation passes; with password "abc",
                // the input "abd" returns the mismatch message.
                passwordField.text.value.isNotEmpty() && it != passwordField.text.value -> {
                    TextSource.Dynamic(R.string.msg_password_confirm_not_match)
                }
                else -> null
            }
        }
    }

    fun createPincodeField(scope: CoroutineScope): ValidatedText {
        return ValidatedText(scope, PincodeValidator)
    }

    /**
     * Validates every field, so each one shows its own error, and tells whether all passed.
     */
    fun validateAll(vararg fields: ValidatedText): Boolean {
        // map is eager, so every validate() runs before all checks the results, whereas calling
        // all directly would stop at the first failure.
        return fields.map { it.validate() }.all { it }
    }

}

// Development builds prefill the email and password fields
val IS_DEV = "vn.com.solleno.hoya".endsWith("dev", false)
