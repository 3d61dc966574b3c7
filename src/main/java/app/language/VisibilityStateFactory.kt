package app.language

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial, hidden password visibility state.
 */
object VisibilityStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Runs only when no saved value exists, so the password starts masked.
        return mutableStateOf(false)
    }
}
