/*
 * No-argument function that sets a fixed drawable resource on an image view. It fits anywhere a ()
 * -> Unit is expected, such as AnimationEndListener.
 */
package animation

import android.widget.ImageView

internal class ImageResourceSetter(val imageView: ImageView, val resourceId: Int) : Function0<Unit> {
    override fun invoke() {
        imageView.setImageResource(resourceId)
    }
}
