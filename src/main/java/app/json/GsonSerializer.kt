/*
 * Implements Serializer by handing each call straight to the injected Gson; failures such as
 * malformed JSON surface as Gson's own exceptions, since nothing here catches them.
 */
package app.json

import app.serialization.Serializer
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * [Serializer] over a Gson instance, so its settings and type adapters apply.
 */
class GsonSerializer(private val gson: Gson) : Serializer {
    override fun serialize(src: Any): String = gson.toJson(src)

    override fun toJsonTree(src: Any): JsonElement = gson.toJsonTree(src)

    override fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    override fun <T> fromJson(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT)
}
