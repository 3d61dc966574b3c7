/*
 * Waits, opens and records screens under Robolectric. idleUntil advances the main looper in 50 ms
 * steps while real time passes for background threads. followStartedActivity uses it to wait for
 * the next activity and then launch it. capture renders a view to a PNG next to a text dump from
 * viewTree, which switches to the unmerged semantics tree at each Compose root.
 */
package vn.com.solleno.hoya.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run, with real time passing for the app's background work, until [done] or a timeout. */
fun idleUntil(timeout: Duration = Duration.ofSeconds(10), done: () -> Boolean): Boolean {
    // The deadline is in wall-clock time: idleFor moves only the looper's simulated clock, so
    // background threads progress only during the real sleeps.
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(20)
    }
    // One last check after the deadline, so a condition met during the final sleep still counts.
    return done()
}

/** Waits for [from] to start an activity, and starts that activity as the system would. */
fun followStartedActivity(from: Activity, timeout: Duration = Duration.ofSeconds(10)): Activity {
    var next: Intent? = null
    // The lambda keeps the intent it saw, because nextStartedActivity takes it off the shadow's
    // queue and a second read would miss it.
    check(idleUntil(timeout) { next = shadowOf(from).nextStartedActivity; next != null }) {
        "${from.javaClass.simpleName} started no activity"
    }
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(next!!.component!!.className) as Class<Activity>
    // A half-second idle whose condition never holds lets the new activity's posted work run
    // before it is returned.
    return Robolectric.buildActivity(cls, next).setup().get().also { idleUntil(Duration.ofMillis(500)) { false } }
}

/** Draws the activity's window into target/<name>.png and writes its view tree to target/<name>.txt. */
fun capture(activity: Activity, name: String): File = capture(activity.window.decorView, name)

/** Draws [root] (e.g. a dialog's window: `dialog.window.decorView`) into target/<name>.png, its view tree into .txt. */
fun capture(root: View, name: String): File {
    val png = File("target/$name.png").apply { parentFile.mkdirs() }
    // Sizes below 1 are raised to 1 because createBitmap rejects zero sizes, as a view that is not
    // laid out has.
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    File("target/$name.txt").writeText(viewTree(root))
    return png
}

/** The view tree as text: class, id, text and bounds of each shown view, with Compose semantics nodes inside. */
fun viewTree(view: View, depth: Int = 0): String = buildString {
    if (view.visibility != View.VISIBLE) return@buildString
    // An id with no resource entry makes getResourceEntryName throw; runCatching then leaves the
    // id out.
    val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
    append("  ".repeat(depth)).append(view.javaClass.simpleName)
    id?.let { append(" #").append(it) }
    (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { append(" \"").append(it).append('"') }
    append(" [").append(view.left).append(',').append(view.top).append(' ').append(view.width).append('x')
        .append(view.height).append("]\n")
    // The unmerged tree is used here, so every node with text or a tag gets its own line, unlike
    // composeNodes.
    if (view is RootForTest) append(semantics(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1))
    if (view is ViewGroup) for (i in 0 until view.childCount) append(viewTree(view.getChildAt(i), depth + 1))
}

private fun semantics(node: SemanticsNode, depth: Int): String = buildString {
    val c = node.config
    val texts = (c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotEmpty() }
    val tag = c.getOrNull(SemanticsProperties.TestTag)
    // A node with neither text nor tag prints nothing, but its children are still visited one
    // level deeper.
    if (texts.isNotEmpty() || tag != null) {
        append("  ".repeat(depth)).append("(compose)")
        tag?.let { append(" tag=").append(it) }
        texts.forEach { append(" \"").append(it).append('"') }
        if (SemanticsProperties.Disabled in c) append(" disabled")
        append('\n')
    }
    node.children.forEach { append(semantics(it, depth + 1)) }
}
