package vn.com.solleno.hoya.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Clicks this view as a user would: the app's safe-click listeners drop a click within 1 s of the last one, counted
 * on SystemClock, which under Robolectric starts near 0; so the main looper's clock moves on by 1 s first.
 */
fun View.tap(): Boolean {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    return performClick()
}

/** The first shown TextView under this view whose text is [text]. */
fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/**
 * Lets the main looper run for [time] while drawing the window every 50 ms: Robolectric draws no frames itself, and
 * animations that advance in draw (the drawer's slide, RecyclerView's item animations) need them to finish.
 */
fun View.settle(time: Duration = Duration.ofMillis(600)) {
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        rootView.width.coerceAtLeast(1), rootView.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
    repeat((time.toMillis() / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rootView.draw(canvas)
    }
}
