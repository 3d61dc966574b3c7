package app.layout

/**
 * Something that can report through [isInvalid] whether it is no longer valid.
 */
internal interface Invalidatable {
  /**
   * NotInvalidPredicate reads this to keep only entries that are still valid.
   */
  fun isInvalid(): Boolean
}
