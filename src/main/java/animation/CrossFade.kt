/*
 * Swaps an image view's picture partway through an animation, changing the resource only once the
 * view is transparent.
 */
package animation

import android.widget.ImageView

/**
 * Fades the image out, swaps its drawable for [resourceId], then fades it back in; each half
 * takes [duration] ms.
 */
fun ImageView.crossFadeSrcCompat(resourceId: Int, duration: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).setListener(AnimationEndListener {
        ImageResourceSetter(this, resourceId).invoke()
        // The view reuses one animator, so clearing the listener stops the fade-in's end from
        // repeating the swap.
        animate().alpha(1f).setDuration(duration).setListener(null)
    })
}
