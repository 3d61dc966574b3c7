/*
 * Reaches Compose content under Robolectric through its semantics tree. composeNodes gathers every
 * Compose root in the activity's window and flattens each merged tree depth-first. The list
 * helpers then pick nodes by shown text or by a SetText action, and type and click invoke the
 * node's own semantics actions.
 */
package vn.com.solleno.hoya.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The merged semantics nodes (as a user sees them: a button with its label) of the Compose content in [activity]. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    // Visibility of the host views is not checked, so Compose inside hidden views is listed too,
    // unlike the helpers built on shownViews.
    return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}

/** The node showing exactly [text] (a label, or a field's text), or null. */
fun List<SemanticsNode>.withText(text: String): SemanticsNode? = firstOrNull { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        n.config.getOrNull(SemanticsProperties.EditableText)?.text == text
}

/** The text fields, in the order they are laid out. */
fun List<SemanticsNode>.textFields(): List<SemanticsNode> = filter { SemanticsActions.SetText in it.config }

/** Replaces the field's text, as typing does. */
fun SemanticsNode.type(text: String) {
    // Reading the SetText key throws if the node has none, so take the node from textFields; the
    // !! fails when the key holds no action.
    config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the node; false if it is disabled. */
fun SemanticsNode.click(): Boolean =
    SemanticsProperties.Disabled !in config && config[SemanticsActions.OnClick].action!!()
