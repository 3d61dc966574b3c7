package app.layout

import app.modifier.NodeModifier

internal class ModifierChainNode(
  layoutNodeWrapper: LayoutNodeWrapper,
  modifier: NodeModifier
) : DelegatingNode<ModifierChainNode, NodeModifier>(layoutNodeWrapper, modifier) {
  override fun onAttach() {
    isAttached = true
    // The modifier is stored before isActive is set, so an active state always has its modifier.
    layoutNodeWrapper.modifierState().modifier = modifier
    layoutNodeWrapper.modifierState().isActive = true
  }

  override fun onDetach() {
    isAttached = false
    // The stored modifier stays after detach, and only isActive is cleared.
    layoutNodeWrapper.modifierState().isActive = false
  }

  fun hasNestedChange(): Boolean {
    // The state is looked up, but its value is not used for the result.
    layoutNodeWrapper.modifierState()
    // Without a next node, no nested change is reported.
    return next?.hasNestedChange() ?: false
  }
}
