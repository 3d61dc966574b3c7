package app.binding2

/**
 * The adapter a [Modification] is replayed on.
 */
typealias ListTarget<M> = SnapshotBindingArrayAdapter<M>
