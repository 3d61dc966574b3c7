package app.language

/**
 * Default value change callback that ignores the new text.
 */
object NoOpStringCallback : (String) -> Unit {
    /**
     * Used as the default callback, it leaves the field unchanged on typing, since the shown text
     * always comes from value.
     */
    override fun invoke(newText: String) {}
}
