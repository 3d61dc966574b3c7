/*
 * Resolves a color integer from a Context; Plain ignores the Context and returns its stored color
 * as is.
 */
package ui.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed class ColorSource : ContextResolver<Int>, Serializable {
    @Parcelize
    data class Plain(
        val color: Int
    ) : ColorSource(), Parcelable {
        override fun getBy(context: Context): Int = color
    }
}
