/*
 * Plain exception with a required message and no cause.
 */
package app.error

class InvalidInputException(message: String) : Exception(message)
