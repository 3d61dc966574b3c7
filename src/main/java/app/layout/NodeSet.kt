package app.layout

/**
 * A sorted set of layout nodes, ordered by [LayoutNode.sortOrder] and then by hash code.
 */
internal class NodeSet(val debugChecks: Boolean = true) {
  val nodeComparator: Comparator<LayoutNode> = object : Comparator<LayoutNode> {
    override fun compare(l1: LayoutNode, l2: LayoutNode): Int {
      // sortOrder must not change while a node is in the set, or the node can no longer be found.
      // Debug checks compare it with the stored value.
      val indexComparison = l1.sortOrder.compareTo(l2.sortOrder)
      if (indexComparison == 0) {
        // Equal order: tie-break on the hash code.
        return l1.hashCode().compareTo(l2.hashCode())
      }
      return indexComparison
    }
  }

  val nodes = OrderedSet(nodeComparator)

  // Only filled when debugChecks is on: the order value each node had when it was added.
  val indexMap: MutableMap<LayoutNode, Int> by lazy { mutableMapOf<LayoutNode, Int>() }

  fun add(node: LayoutNode) {
    // Only attached nodes may be added or removed. Otherwise check throws IllegalStateException.
    check(node.isAttached())
    if (debugChecks) {
      indexMap.getOrPut(node) {
        node.sortOrder
      }.also {
        check(it == node.sortOrder)
      }
    }
    nodes.add(node)
  }

  fun remove(node: LayoutNode): Boolean {
    check(node.isAttached())
    return nodes.remove(node).also { removed ->
      if (debugChecks) {
        val index = indexMap.remove(node)
        if (removed) {
          // A removed node must still have the order it was added with. A node that was not found
          // must have no record.
          check(index == node.sortOrder)
        } else {
          check(index == null)
        }
      }
    }
  }

  fun isEmpty(): Boolean = nodes.isEmpty()

  override fun toString(): String = nodes.toString()
}
