package feature.navigation

/**
 * Handlers set RESULT_CANCELED with no data; it does not finish on its own.
 */
class ResultDirection : NavigationDirection()
