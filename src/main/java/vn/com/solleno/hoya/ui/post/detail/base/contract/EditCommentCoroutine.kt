/*
 * Saves an edited blog comment. invoke starts a blocking loading state and launches the edit use
 * case with the comment's id and edited text. The returned comment then replaces the row at
 * position, and an UpdateModification for that index is emitted. invoke returns right after
 * launching, and the loading state ends when the launched job completes.
 */
package vn.com.solleno.hoya.ui.post.detail.base.contract

import app.binding2.UpdateModification
import app.viewmodel.BaseViewModel
import core.usecase.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.comment.EditCommentRequest

class EditCommentCoroutine(
    private val loadingController: BaseViewModel,
    private val viewModel : DetailPostViewModel,
    private val comment: BlogComment,
    private val position : Int) {

    suspend fun invoke(scope: CoroutineScope) {
        // Paired with finishBlockingTask below, which also runs if the edit fails or is
        // cancelled.
        loadingController.startBlockingTask()
        val job = scope.launch {
            val result = viewModel.editCommentUseCaseLazy.get()(
                EditCommentRequest(
                    comment.id,
                    comment.editedComment
                )
            )
            // Marked before wrapping, so the new row is built from a comment flagged as owned.
            result.isOwner = true
            // The row is replaced by index, so position must still point at this comment or a
            // different row is overwritten.
            viewModel.getItems().commit {
                (it.stateFlow.value as MutableList<DetailItem>)[position] = DetailItem.CommentItem(result)
                it.events.send(UpdateModification(position))
            }

        }
        job.invokeOnCompletion {
            loadingController.finishBlockingTask()
        }
    }
}
