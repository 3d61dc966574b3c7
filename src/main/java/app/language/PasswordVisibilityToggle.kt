package app.language

import androidx.compose.runtime.MutableState

/**
 * Flips the password visibility state when invoked.
 */
class PasswordVisibilityToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Writing the state recomposes both the masking and the icon that read it.
        state.value = !state.value
    }
}
