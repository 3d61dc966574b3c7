/*
 * Keeps only a drawable resource id and turns it into a Drawable on demand from a Context.
 */
package ui.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed class DrawableSource : ContextResolver<Drawable>, Serializable {

    @Parcelize
    data class Dynamic(val drawableResId: Int) : DrawableSource(), Parcelable {
        override fun getBy(context: Context): Drawable {
            // Uses the Context's theme so that themed attributes in the drawable resolve.
            return context.resources.getDrawable(drawableResId, context.theme)
        }

    }

    companion object
}
