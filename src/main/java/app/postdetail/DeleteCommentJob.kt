package app.postdetail

import app.binding2.SnapshotListMutator

/** Removes the comment at [commentIndex] from the snapshot list. */
class DeleteCommentJob(private val commentIndex: Int) {

    /**
     * commentIndex must lie within the list: removeAt throws otherwise and no event is sent.
     */
    suspend operator fun invoke(mutator: SnapshotListMutator<*>) {
        mutator.removeAt(commentIndex)
    }
}
