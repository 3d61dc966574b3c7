/*
 * Receives the pointer-input, focus, key-input, snapshot and view configuration values set on a
 * node. The companion exposes one setter lambda per value kind, each with NodeCallbacks as its
 * receiver, that only forwards the value to the matching callback. Code can then keep these
 * setters as plain function values, alongside LayoutNode's factory.
 */
package app.layout

import androidx.compose.ui.platform.ViewConfiguration
import app.focus.FocusValue
import app.input.KeyInputValue
import app.values.PointerInputValue
import app.values.SnapshotValue

/**
 * Receives the values that are set on a node.
 */
internal interface NodeCallbacks {
  fun onPointerInputChanged(value: PointerInputValue)
  fun onFocusChanged(value: FocusValue)
  fun onKeyInputChanged(value: KeyInputValue)
  fun onSnapshotChanged(value: SnapshotValue)
  fun onViewConfigurationChanged(value: ViewConfiguration)

  companion object {
    val nodeFactory = LayoutNode.factory
    val setKeyInput: NodeCallbacks.(KeyInputValue) -> Unit = { onKeyInputChanged(it) }
    val setSnapshot: NodeCallbacks.(SnapshotValue) -> Unit = { onSnapshotChanged(it) }
    val setFocus: NodeCallbacks.(FocusValue) -> Unit = { onFocusChanged(it) }
    val setPointerInput: NodeCallbacks.(PointerInputValue) -> Unit = { onPointerInputChanged(it) }
    val setViewConfiguration: NodeCallbacks.(ViewConfiguration) -> Unit = { onViewConfigurationChanged(it) }
  }
}
