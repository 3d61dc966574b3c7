package collections

/**
 * Implementation of [RangeIterator] and [ListIterator] over an array with specified [buffer]
 */
internal class ArrayRangeIterator<T>(val buffer: Array<T>, fromIndex: Int, toIndex: Int) : RangeIterator<T>(fromIndex, toIndex) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // index is the next position: next reads and then advances.
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // previous steps back and then reads.
        return buffer[--index]
    }
}
