/*
 * Shared helpers for the detail-screen tests. They build a stub whose seed carries extra comments,
 * open MainActivity and navigate it to a detail, and read the comment list and option dialogs. A
 * test calls openDetail after signIn, uses screen, rows and row to reach views, and uses
 * dialogButton to act on a dialog. rows and row read only the RecyclerView's attached children, so
 * they see the rows that are laid out, not everything the adapter holds.
 */
package vn.com.solleno.hoya.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.time.Duration
import java.nio.file.Path
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import portalstub.PortalStub
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownViews
import vn.com.solleno.hoya.ui.main.MainActivity

/** The stub with the default seed plus [count] older published comments by Carol on [model] [resId]. */
fun stubWithComments(model: String, resId: Int, count: Int): PortalStub {
    // Parses the default seed and appends one comment entry. The stub reads its series, days and
    // step_days fields; NewsDetailTest sees the result as numbered comments such as "Older comment
    // 20".
    val seed = JsonParser.parseString(Files.readString(Path.of(PortalStub.DEFAULT_SEED))).asJsonObject
    seed.getAsJsonArray("comments").add(JsonObject().apply {
        addProperty("model", model); addProperty("res_id", resId); addProperty("author", 4)
        addProperty("body", "<p>Older comment %d</p>"); addProperty("days", -2); addProperty("step_days", -0.01)
        addProperty("series", count)
    })
    // The changed seed is written to a temp file because PortalStub.start takes a seed path.
    val file = Files.createTempFile("seed", ".json").also { Files.writeString(it, seed.toString()) }
    // Starts on PortalServer.port, the same port the other tests' stub uses.
    return PortalStub.start(PortalServer.port, file)
}

/** The main screen (a session must exist), moved to a detail with the direction the app builds. */
fun openDetail(direction: NavDirections): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // navController() can return null right after setup, so the helper waits for a controller with
    // a current destination before it navigates.
    check(idleUntil { main.navController()?.currentDestination != null })
    main.navController()!!.navigate(direction)
    // screen() throws through its !! and requireView until the new fragment has a view;
    // runCatching turns that throw into a false that idleUntil can retry.
    check(idleUntil { runCatching { screen(main) }.isSuccess })
    return main
}

/** The view of the screen that the main nav host shows. */
fun screen(main: MainActivity): View = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    .childFragmentManager.primaryNavigationFragment!!.requireView()

/** The comment list's rows as their comments' texts (an editable row: its editor's text). */
fun rows(activity: Activity): List<String> = activity.findViewById<RecyclerView>(R.id.rec_comment).let { list ->
    (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        (row.findViewById<TextView>(R.id.label_comment) ?: row.findViewById(R.id.edt_comment)).text.toString().trim()
    }
}

/** The comment row showing [text], or null. */
fun row(activity: Activity, text: String): View? = activity.findViewById<RecyclerView>(R.id.rec_comment).let { list ->
    rows(activity).indexOf(text).takeIf { it >= 0 }?.let { list.getChildAt(it) }
}

/** The button with [text] in the dialog on screen (once it shows). */
fun dialogButton(text: String): View {
    // A var captured by the lambda, so the view found inside idleUntil is still available after it
    // returns.
    var button: View? = null
    check(idleUntil {
        // Looks only at the latest dialog and only while it is showing, so a button from a dialog
        // already dismissed is never returned.
        button = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { shownViews(it.window!!.decorView) }
            ?.filterIsInstance<TextView>()?.firstOrNull { it.text.toString() == text }
        button != null
    }) { "no dialog with \"$text\"" }
    return button!!
}

/** Scrolls the detail screen to the end of its comment list (for a capture). */
fun scrollToComments(main: Activity) {
    val list = main.findViewById<RecyclerView>(R.id.rec_comment)
    (list.parent.parent as NestedScrollView).scrollTo(0, list.bottom)
    // The condition never holds, so this simply idles for 300 ms to let the scroll and drawing
    // finish before a capture.
    idleUntil(Duration.ofMillis(300)) { false }
}
