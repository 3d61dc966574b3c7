package app.validation2

import app.validation.ValidatedText
import sd.s_2
import ud.c0_2
import ui.model.TextSource
import vn.com.solleno.hoya.R

object FormValidators {
    /**
     * Each field validates through the given scope.
     */
    fun createEmailField(scope: c0_2): ValidatedText {
        val field = ValidatedText(scope, EmailValidator)
        if (IS_DEV) {
            field.text.value = "tester@mail.example"
        }
        return field
    }

    fun createPasswordField(scope: c0_2): ValidatedText {
        val field = ValidatedText(scope, PasswordValidator)
        if (IS_DEV) {
            field.text.value = "<password>"
        }
        return field
    }

    /**
     * The check reads passwordField's current text each time it runs. While the password is empty,
     * any confirmation passes.
     */
    fun createConfirmPasswordField(scope: c0_2, passwordField: ValidatedText): ValidatedText {
        return ValidatedText(scope) {
            when {
                passwordField.text.value.isNotEmpty() && it != passwordField.text.value -> {
                    androidx.databinding.a_2.j(TextSource.Companion, R.string.msg_password_confirm_not_match)
                }
                else -> null
            }
        }
    }

    /**
     * Unlike email and password, the pin code field is never prefilled.
     */
    fun createPincodeField(scope: c0_2): ValidatedText {
        return ValidatedText(scope, PincodeValidator)
    }

}

// Development builds prefill the email and password fields
val IS_DEV = s_2.f("vn.com.solleno.hoya", "dev", false)
