/*
 * Keeps items that are not invalid; non-Invalidatable items throw ClassCastException.
 */
package app.layout

internal val NotInvalidPredicate: (Any) -> Boolean = { !(it as Invalidatable).isInvalid() }
