/*
 * Shared persistent-list logic that derives iteration, membership, sublists and bulk or single
 * removal from the primitives indexOf, listIterator(index), removeAt and builder. Concrete lists
 * only need to supply those primitives.
 */
package collections

import immutable.ImmutableList
import immutable.PersistentList

/**
 * Base implementation of [PersistentList] on top of [AbstractList].
 */
internal abstract class PersistentListBase<E> : AbstractList<E>(), PersistentList<E> {
    final override fun iterator(): Iterator<E> = listIterator(0)
    final override fun listIterator(): ListIterator<E> = listIterator(0)
    final override fun contains(element: E): Boolean = indexOf(element) != -1
    final override fun subList(fromIndex: Int, toIndex: Int): List<E> = ImmutableList.SubList(this, fromIndex, toIndex)
    /**
     * All elements go through one builder, so adding a large collection produces one new list
     * rather than one per element.
     */
    override fun addAll(elements: Collection<E>): PersistentList<E> = builder().apply { addAll(elements) }.build()
    /**
     * Calls contains on the argument for each element, so a List argument makes each check linear.
     */
    final override fun removeAll(elements: Collection<E>): PersistentList<E> = removeAll { elements.contains(it) }
    final override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }
    final override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        // Only the first match is removed, and the same instance is returned when nothing matches.
        // For example, remove(x) on [a, x, x] yields [a, x].
        return if (index != -1) removeAt(index) else this
    }
}
