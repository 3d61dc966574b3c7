/*
 * Actions a user can send for an event, each with a numeric id, a wire string and a display string
 * resource, plus lookups and conversion to ParticipatedState.
 */
package vn.com.solleno.base.model.post

import androidx.annotation.StringRes
import vn.com.solleno.hoya.R

enum class RegisterAction(val id: Int, val action: String, @StringRes val actionRes: Int) {
    DECLINE(1, "decline", R.string.decline),
    TENTATIVE(2, "tentative", R.string.tentative),
    ACCEPT(3, "accept", R.string.accept);

    companion object {
        /**
         * Linear search by id; only 1, 2 and 3 match, so any other id gives null.
         */
        fun fromIntConstant(id: Int): RegisterAction? {
            for (r in values()) {
                if (r.id == id) return r
            }
            return null
        }

        /**
         * Exact string match, so "accept" gives ACCEPT while the state string "accepted" gives
         * null.
         */
        fun fromStringConstant(action: String): RegisterAction? {
            for (r in values()) {
                if (r.action == action) return r
            }
            return null
        }

        /**
         * Maps each action to its state, e.g. ACCEPT to ACCEPTED.
         */
        fun RegisterAction.toParticipatedState(): ParticipatedState {
            return when (this.action) {
                ACCEPT.action -> ParticipatedState.ACCEPTED
                DECLINE.action -> ParticipatedState.DECLINE
                TENTATIVE.action -> ParticipatedState.TENTATIVE
                else -> ParticipatedState.UNDEFINED
            }
        }
    }
}
