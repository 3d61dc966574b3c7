/*
 * Carries the id of the user being verified between destinations. NavArgs reads it back from the
 * destination's Bundle, and reading fails when the key is absent instead of defaulting.
 */
package screen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the code screens (sign-in, sign-up and reset-password verification): the id of the
 * user the code was sent to, under "user_id" as the forms' to_verification action puts it.
 */
data class VerificationNavArgs(val userId: Int) : NavArgs {

    companion object {
        /**
         * Read by NavArgsLazy; a missing user id throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationNavArgs {
            bundle.classLoader = VerificationNavArgs::class.java.classLoader
            // Checked first because getInt returns 0 for an absent key, which would quietly build
            // arguments for user 0.
            require(bundle.containsKey("user_id")) { "Required argument \"user_id\" is missing" }
            return VerificationNavArgs(bundle.getInt("user_id"))
        }
    }
}
