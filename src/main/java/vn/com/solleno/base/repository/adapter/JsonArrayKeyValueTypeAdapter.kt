package vn.com.solleno.base.repository.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonSerializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonDeserializationContext

import java.lang.reflect.Type

import json.model.JsonArrayKeyValue

import errors.ParseFailureException

class JsonArrayKeyValueTypeAdapter: JsonSerializer<JsonArrayKeyValue>, JsonDeserializer<JsonArrayKeyValue> {
    override fun serialize(src: JsonArrayKeyValue?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {


        // A null source maps to JsonNull.INSTANCE instead of an array.
        src ?: return JsonNull.INSTANCE

        val array = JsonArray(2)

        // Output is always [key, value]. A null key or value becomes JsonNull.INSTANCE in its slot, so
        // the array keeps two elements.
        src.key.run {
            array.add(if (this == null) JsonNull.INSTANCE else JsonPrimitive(this))
        }

        src.value.run {
            array.add(if (this == null) JsonNull.INSTANCE else JsonPrimitive(this))
        }
        return array
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): JsonArrayKeyValue? {
        // JsonNull.INSTANCE, or a primitive holding a String, gives null. Arrays use elements 0 and 1
        // and ignore any extras. Anything else throws.
        return if (json == JsonNull.INSTANCE || (json is JsonPrimitive && json.isString)) null
        else if (json is JsonArray && json.size() >= 2) JsonArrayKeyValue(
            json[0].asInt,
            json[1].asString,
        ) else
            throw ParseFailureException("Cannot parse JsonArrayKeyValue from $json")
    }
}
