package vn.com.solleno.base.repository.adapter

import com.google.gson.JsonArray
import com.google.gson.g_2
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.m_2
import com.google.gson.n_2

import java.lang.reflect.Type

import json.model.JsonArrayKeyValue

import errors.ParseFailureException

class JsonArrayKeyValueTypeAdapter: g_2<JsonArrayKeyValue>, n_2 {
    override fun serialize(src: JsonArrayKeyValue?, typeOfSrc: Type?, context: m_2?): JsonElement {


        // A null source maps to JsonNull.a instead of an array.
        src ?: return JsonNull.a

        val array = JsonArray(2)

        // Output is always [key, value]. A null key or value becomes JsonNull.a in its slot, so
        // the array keeps two elements.
        src.key.run {
            array.v.add(if (this == null) JsonNull.a else JsonPrimitive(this))
        }

        src.value.run {
            array.v.add(if (this == null) JsonNull.a else JsonPrimitive(this))
        }
        return array
    }

    override fun a(json: JsonElement?): JsonArrayKeyValue? {
        // JsonNull.a, or a primitive whose a is a String, gives null. Arrays use elements 0 and 1
        // and ignore any extras. Anything else throws.
        return if (json == JsonNull.a || (json is JsonPrimitive && json.a is String)) null
        else if (json is JsonArray && json.v.size >= 2) JsonArrayKeyValue(
            json.v[0].d(),
            json.v[1].j(),
        ) else
            throw ParseFailureException("Cannot parse JsonArrayKeyValue from $json")
    }
}
