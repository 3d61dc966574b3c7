/*
 * Finds and taps shown views and Compose nodes, and lets time pass with frames drawn. views and
 * shownText build on shownViews, a depth-first walk that drops hidden subtrees. tap and settle
 * advance the main looper's clock before or while acting.
 */
package vn.com.solleno.hoya.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.graphics.Bitmap
import android.graphics.Canvas
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ui.base.BaseActivity

/** The shown views of type [T] in the activity's window, in layout order. */
inline fun <reified T : View> views(activity: Activity): List<T> = shownViews(activity.window.decorView).filterIsInstance<T>()

/**
 * A GONE or INVISIBLE view hides its whole subtree, even children that are themselves visible.
 */
fun shownViews(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

/** The shown text view whose text is [text] (a clickable one first, e.g. a button rather than the title), or null. */
fun shownText(activity: Activity, text: String): TextView? = views<TextView>(activity).filter { it.text.toString() == text }
    .sortedBy { !it.hasOnClickListeners() }.firstOrNull()

/** A user's tap on a shown, enabled view: lets more than a second pass (the app's clicks drop repeats within one). */
fun tap(view: View) {
    // 1100 ms is just over the app's one-second repeat window, so two taps in a row both count.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    check(view.isShown && view.isEnabled) { "$view is hidden or disabled" }
    check(view.performClick()) { "$view has no click listener" }
}

/** Clicks the Compose node that shows [text] (through its semantics click action). */
fun clickText(activity: Activity, text: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: node.children.firstNotNullOfOrNull { find(it) }
    // The first node that holds the text wins; if that node itself has no OnClick action, the
    // check fails even when an ancestor is clickable.
    val node = views<View>(activity).filterIsInstance<RootForTest>()
        .firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "no clickable \"$text\"" }.invoke()
}

/** The id of the nav destination the activity shows. */
fun destination(activity: Activity): Int? = (activity as BaseActivity<*>).navController()?.currentDestination?.id

/** The first shown TextView under this view whose text is [text]. */
fun View.findText(text: String): TextView? {
    // isShown also checks every ancestor, so a TextView under a hidden parent is skipped even
    // though the walk still enters that parent.
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/**
 * Lets the main looper run for [time] while drawing the window every 50 ms: Robolectric draws no frames itself, and
 * animations that advance in draw (the drawer's slide, RecyclerView's item animations) need them to finish.
 */
fun View.settle(time: Duration = Duration.ofMillis(600)) {
    val canvas = Canvas(Bitmap.createBitmap(
        rootView.width.coerceAtLeast(1), rootView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    // The time is cut into whole 50 ms steps: 600 ms gives twelve steps with a draw each, and
    // anything under 50 ms runs none.
    repeat((time.toMillis() / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rootView.draw(canvas)
    }
}
