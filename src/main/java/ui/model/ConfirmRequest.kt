/*
 * Holds the content and behavior of a confirmation prompt, with every field optional or defaulted.
 */
package ui.model

import java.io.Serializable

/**
 * The callbacks are transient, so serialization drops them and they are null after
 * deserialization.
 */
data class ConfirmRequest(
    val icon: DrawableSource? = null,
    val title: TextSource? = null,
    val message: TextSource? = null,
    val positive: TextSource? = null,
    val negative: TextSource? = null,
    val neutral: TextSource? = null,
    val cancelable: Boolean = true,
    val timeOutInMillis: Long? = null,
    @Transient val onPositiveSelected: (() -> Unit)? = null,
    @Transient val onNegativeSelected: (() -> Unit)? = null,
    @Transient val onNeutralSelected: (() -> Unit)? = null
) : Serializable
