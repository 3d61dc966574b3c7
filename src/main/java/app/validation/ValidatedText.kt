/*
 * Holds one input field's text and error as state flows for binding and checks the text with the
 * given validator. The watching coroutine lives as long as the caller's scope.
 */
package app.validation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.model.TextSource

/**
 * Nothing is checked until validate() runs. Once an error is shown, every text change
 * re-validates.
 */
class ValidatedText(
    scope: CoroutineScope,
    private val validator: (String) -> TextSource?,
) {
    @JvmField
    val text = MutableStateFlow("")
    @JvmField
    val error = MutableStateFlow<TextSource?>(null)
    val enabled = MutableStateFlow(false)

    init {
        // Once an error is shown, re-validate on every text change
        scope.launch {
            text.collect {
                // Checking error first means that typing into a field with no error, or one
                // cleared by setError(null), triggers no validation.
                if (error.value != null) {
                    validate()
                }
            }
        }
    }

    /**
     * Returns true when the validator yields null. The result also replaces the current error.
     */
    fun validate(): Boolean {
        // For example, a validator that returns null for "abc" clears any shown error and returns
        // true; one that returns a message for "" sets it and returns false.
        return validator.invoke(text.value).let {
            error.value = it
            it == null
        }
    }

    /**
     * A non-null error here also turns on re-validation for the next text change.
     */
    fun setError(error: TextSource?) {
        this.error.value = error
    }
}
