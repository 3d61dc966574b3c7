/*
 * Defines the rows of a post detail list: an event header, event info, a news header and comments,
 * each wrapping one model. Two items are equal only when they are the same subtype and their
 * models are equal. The hash code is the model's hash. Every row reports view type 3, except a
 * CommentItem asked with isOwner true, which reports 4.
 */
package vn.com.solleno.hoya.ui.post.detail.base.contract

import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.DetailNews

sealed class DetailItem {

    /**
     * Each instance holds this value; 3 also matches the literal that CommentItem returns for
     * comments that are not the user's own.
     */
    val defaultViewType: Int = 3

    /**
     * Only CommentItem overrides this, so every other subtype ignores isOwner.
     */
    open fun getViewType(isOwner : Boolean): Int {
        return defaultViewType
    }

    class HeaderEvent(val model: DetailEvent) : DetailItem() {
        override fun toString(): String {
            return "HeaderEvent(model=$model)"
        }
        /**
         * Two HeaderEvent items with equal models are equal. A HeaderInfo with the same model is
         * not, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderEvent) return false
            if (model != other.model) return false
            return true
        }
        override fun hashCode(): Int {
            return model.hashCode()
        }
    }

    /**
     * Wraps the same DetailEvent type as HeaderEvent; the two stay distinct only through their own
     * type checks in equals.
     */
    class HeaderInfo(val model: DetailEvent) : DetailItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderInfo) return false
            if (model != other.model) return false
            return true
        }
        override fun hashCode(): Int {
            return model.hashCode()
        }

        override fun toString(): String {
            return "HeaderInfo(model=$model)"
        }
    }

    class HeaderNews(val model: DetailNews) : DetailItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderNews) return false
            if (model != other.model) return false
            return true
        }
        override fun hashCode(): Int {
            return model.hashCode()
        }
        override fun toString(): String {
            return "HeaderNews(model=$model)"
        }
    }

    class CommentItem(val model: BlogComment) : DetailItem() {
        override fun toString(): String {
            // Prints "Comment" rather than the class name CommentItem.
            return "Comment(model=$model)"
        }
        // own comments use a separate view type
        override fun getViewType(isOwner: Boolean): Int {
            // isOwner comes from the caller, not from the wrapped model: true gives 4, false gives
            // 3.
            if (isOwner) return 4 else return 3
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentItem) return false
            if (model != other.model) return false
            return true
        }
        override fun hashCode(): Int {
            return model.hashCode()
        }
    }

    companion object
}
