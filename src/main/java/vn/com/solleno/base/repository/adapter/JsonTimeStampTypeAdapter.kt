/*
 * Converts JsonTimeStamp values to and from JSON strings in the form yyyy-MM-dd HH:mm:ss. The
 * formatter is created with the zone given as UTC. Serialize and deserialize share that one
 * formatter instance, built when the adapter is constructed.
 */
package vn.com.solleno.base.repository.adapter

import com.google.gson.JsonSerializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonDeserializationContext

import app.util.date.DateFormatter

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import json.model.JsonTimeStamp

import errors.ParseFailureException

/**
 * Custom type adapter for UTC time.
 */
class JsonTimeStampTypeAdapter : JsonSerializer<JsonTimeStamp>, JsonDeserializer<JsonTimeStamp> {

    /**
     * The pattern has no milliseconds, so sub-second precision is lost on output. For example,
     * 1500 ms after the epoch serializes as 1970-01-01 00:00:01.
     */
    private val dateFormat: SimpleDateFormat =
        DateFormatter.createFormat("yyyy-MM-dd HH:mm:ss", Locale.US, "UTC")

    override fun serialize(src: JsonTimeStamp?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        val date = Date(src.timeInMillis)

        val json = dateFormat.format(date)

        return JsonPrimitive(json)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): JsonTimeStamp? {
        if (json is JsonNull) return null
        if (json !is JsonPrimitive) throw ParseFailureException("UtcTime must be JsonPrimitive but $json")
        val from = json.asJsonPrimitive.asString

        // An empty string is treated like JSON null rather than as a parse error.
        if (from.isNullOrEmpty()) return null

        // SimpleDateFormat.parse throws ParseException on text it cannot read. The elvis branch
        // covers only a null result.
        return dateFormat.parse(from)?.let { JsonTimeStamp(it.time) } ?: throw ParseFailureException("Cannot parse from ${dateFormat.toPattern()} of $json")
    }

}
