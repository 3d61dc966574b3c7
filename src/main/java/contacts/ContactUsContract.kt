/*
 * contactInfo is nullable, so bound views must handle null; submit takes no arguments, since the
 * entered text lives in title and messageText.
 */
package contacts

import app.validation.ValidatedText
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.contact.ContactInfo

/**
 * The contact-us form's view model as its layout binds it: the company and user info, the two
 * validated inputs (title and message) and the submit action.
 */
interface ContactUsContract {
    val contactInfo: StateFlow<ContactInfo?>
    val title: ValidatedText
    val messageText: ValidatedText

    fun submit()
}
