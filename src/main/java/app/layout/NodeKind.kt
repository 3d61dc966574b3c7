package app.layout

/**
 * Index constants for the node kinds, and a lookup on arrays indexed by them.
 */
internal class NodeKind private constructor() {
  companion object {
    /**
     * Kinds start at 1, so index 0 of a nodes array is never used for a kind.
     */
    val LAYOUT = 1
    val DRAW = 2
    val POINTER = 3
    val KEY = 4
    val FOCUS = 5

    /**
     * Returns true if the nodes array has a node at the [index] position.
     */
    fun isNodeAt(
      nodes: Array<DelegatingNode<*, *>?>,
      index: Int
    ): Boolean {
      // An index outside the array throws ArrayIndexOutOfBoundsException.
      val node: DelegatingNode<*, *>? = nodes[index]
      return node != null
    }
  }
}
