package errors

import com.google.gson.JsonParseException

/**
 * A JSON value that the app's type adapters cannot read.
 */
class ParseFailureException(message: String) : JsonParseException(message)
