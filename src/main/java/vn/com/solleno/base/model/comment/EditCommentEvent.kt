/*
 * Pairs a comment with its position in a list, for an edit.
 */
package vn.com.solleno.base.model.comment

data class EditCommentEvent(val position: Int, val item: BlogComment)
