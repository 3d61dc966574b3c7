package json.serializer

/**
 * The DI modules' name for the app's JSON serializer (app.serialization.Serializer).
 */
typealias Serializer = app.serialization.Serializer
