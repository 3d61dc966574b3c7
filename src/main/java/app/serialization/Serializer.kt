/*
 * Encodes objects to JSON text or trees and decodes them back; the Type overload keeps generic
 * arguments that a Class cannot carry.
 */
package app.serialization

import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Turns objects into JSON and back, for stored values and request bodies.
 */
interface Serializer {
    fun serialize(src: Any): String

    fun toJsonTree(src: Any): JsonElement

    fun <T> fromJson(json: String, classOfT: Class<T>): T

    fun <T> fromJson(json: String, typeOfT: Type): T
}
