/*
 * One callback per transition; implementers receive no count or adapter.
 */
package listener

/**
 * Told by EmptyStateObserver when its adapter becomes empty or gets items again.
 */
interface EmptyStateListener {
    fun onEmpty()

    fun onNotEmpty()
}
