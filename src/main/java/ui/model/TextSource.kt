/*
 * Supplies strings through getBy for Context-based code and through get for Compose, as a string
 * resource, a fixed resource formatted with arguments, or a literal; each form returns the same
 * string from both.
 */
package ui.model

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.io.Serializable
import vn.com.solleno.hoya.R

abstract class TextSource : ContextResolver<String>, Serializable {

    @Composable
    abstract fun get(): String

    data class Dynamic(@StringRes val stringResId: Int) : TextSource() {
        override fun getBy(context: Context) = context.getString(stringResId)

        @Composable
        override fun get(): String = stringResource(stringResId)
    }

    /**
     * This is not a data class, so two instances are equal only if they are the same object.
     */
    class FormattedText(
        vararg val args: Any
    ) : TextSource() {
        // The message resource is fixed; only the format arguments vary.
        @StringRes
        val stringResId: Int = R.string.msg_contact_us_message_sent

        override fun getBy(context: Context): String = context.getString(stringResId, *args)

        @Composable
        override fun get(): String = stringResource(stringResId, *args)
    }

    /**
     * The text is private, so callers read it only through getBy or get.
     */
    data class Plain(private val text: String) : TextSource() {
        override fun getBy(context: Context) = text

        @Composable
        override fun get(): String = text
    }

    companion object {
        fun plain(plain: String): TextSource = Plain(plain)
    }
}
