/*
 * Checks the field validators from FormValidators one text at a time. check sets each text on the
 * field, validates it and reads the error's string resource, or null when the field accepts the
 * text. The second test checks that the confirmation field compares against the password field's
 * current text, and that validateAll checks both fields again.
 */
package vn.com.solleno.hoya.signin

import app.validation.ValidatedText
import app.validation2.FormValidators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.model.TextSource
import vn.com.solleno.hoya.R

/** The form fields' rules (app/validation2) that the sign-in, sign-up and password screens rest on. */
@RunWith(RobolectricTestRunner::class)
class FieldRulesTest {
    /**
     * Unconfined runs any coroutine a field starts at once on the calling thread, so each result
     * is ready when read.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /** The message each text gets, or null when the field accepts it. */
    private fun ValidatedText.check(vararg texts: String) = texts.map { text.value = it; validate(); (error.value as TextSource.Dynamic?)?.stringResId }

    @Test
    fun emailPasswordAndCode() {
        assertEquals(listOf(R.string.msg_error_email_required, R.string.msg_error_email_format_invalid, null),
            FormValidators.createEmailField(scope).check("", "bob@example", "bob@example.com"))
        // Passwords: empty, with a space and 5 characters are refused; 6 and 50 characters pass;
        // 51 is refused again for strength.
        assertEquals(listOf(R.string.msg_error_password_required, R.string.msg_password_cannot_contains_space,
                R.string.msg_password_strength_invalid, null, null, R.string.msg_password_strength_invalid),
            FormValidators.createPasswordField(scope).check("", "bob 1234", "12345", "123456", "x".repeat(50), "x".repeat(51)))
        // A 5-digit code gets the required message, a code with a letter gets the symbol message,
        // and 6 digits pass.
        assertEquals(listOf(R.string.msg_error_pincode_required, R.string.msg_error_pincode_invalid_symbol, null),
            FormValidators.createPincodeField(scope).check("12345", "12a456", "123456"))
    }

    @Test
    fun confirmationFollowsThePassword() {
        val password = FormValidators.createPasswordField(scope)
        val confirm = FormValidators.createConfirmPasswordField(scope, password)
        password.text.value = "secret1"
        assertEquals(listOf(R.string.msg_password_confirm_not_match, null), confirm.check("secret2", "secret1"))
        password.text.value = "secret9"
        // Only the password changed, so the confirmation, which had passed, keeps no error, as the
        // null below shows.
        confirm.text.value = "secret1" // a shown error re-validates as the text changes; a passed one doesn't
        assertEquals(null, confirm.error.value)
        // validateAll checks both fields again and returns false, since "secret1" no longer
        // matches "secret9"; the confirmation then shows the mismatch message.
        assertEquals(false, FormValidators.validateAll(password, confirm))
        assertEquals(R.string.msg_password_confirm_not_match, (confirm.error.value as TextSource.Dynamic).stringResId)
    }
}
