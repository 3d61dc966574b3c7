/*
 * A pincode shorter than 6 gets the required message, even when partly typed, and longer ones are
 * allowed. Character.isDigit also accepts non-ASCII digits, while "12a456" gives the symbol
 * message.
 */
package app.validation2

import ui.model.TextSource
import vn.com.solleno.hoya.R

internal object PincodeValidator : (String) -> TextSource.Dynamic? {
    override fun invoke(pincode: String): TextSource.Dynamic? {
        return when {
            pincode.length < 6 -> TextSource.Dynamic(R.string.msg_error_pincode_required)
            pincode.any { !Character.isDigit(it) } -> {
                TextSource.Dynamic(R.string.msg_error_pincode_invalid_symbol)
            }
            else -> null
        }
    }
}
