/*
 * Event participation states keyed by their wire strings, with lookup from a string and conversion
 * to the matching RegisterAction.
 */
package vn.com.solleno.base.model.post

enum class ParticipatedState(val state: String) {
    UNDEFINED("undefined"),
    ACCEPTED("accepted"),
    TENTATIVE("tentative"),
    DECLINE("decline");

    companion object {
        /**
         * Exact, case-sensitive match on state, e.g. "accepted" gives ACCEPTED; unknown strings
         * give null.
         */
        fun fromStringConstant(value: String): ParticipatedState? {
            for (p in values()) {
                if (p.state == value) return p
            }
            return null
        }

        /**
         * UNDEFINED has no action and maps to null; being declared in the companion, this
         * extension must be imported from there.
         */
        fun ParticipatedState.toRegisterAction(): RegisterAction? {
            return when (this.state) {
                ACCEPTED.state -> RegisterAction.ACCEPT
                TENTATIVE.state -> RegisterAction.TENTATIVE
                DECLINE.state -> RegisterAction.DECLINE
                else -> null
            }
        }
    }
}
