package app.layout

import app.snapshot.SnapshotStateObserver

/**
 * Observes the reads made while blocks run for layout nodes, using a [SnapshotStateObserver].
 */
internal class LayoutNodeObserver(
  onChangedExecutor: (() -> Unit) -> Unit
) {
  /**
   * Every callback skips detached nodes, so a change seen after detach makes no request.
   */
  val onCommitNode: (LayoutNode) -> Unit = { layoutNode ->
    if (layoutNode.isAttached()) {
      layoutNode.requestRemeasure(false)
    }
  }

  /**
   * A layout change asks only for relayout; a measure change asks for remeasure.
   */
  val onLayoutChanged: (LayoutNode) -> Unit = { layoutNode ->
    if (layoutNode.isAttached()) {
      layoutNode.requestRelayout(false)
    }
  }

  val onMeasureChanged: (LayoutNode) -> Unit = { layoutNode ->
    if (layoutNode.isAttached()) {
      layoutNode.requestRemeasure(false)
    }
  }

  /**
   * Tracks the reads made in the blocks passed to [observeReads].
   */
  val observer = SnapshotStateObserver(onChangedExecutor)

  /**
   * onChanged later receives this same target, with its type kept.
   */
  fun <T : Invalidatable> observeReads(target: T, onChanged: (T) -> Unit, block: () -> Unit) {
    observer.observeReads(target, onChanged, block)
  }
}
