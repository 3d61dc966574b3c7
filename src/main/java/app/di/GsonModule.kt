/*
 * Holds the one Gson instance that the Retrofit converters and the storage Serializer share.
 */
package app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import vn.com.solleno.base.model.DomainOrder
import vn.com.solleno.base.model.DomainOrderSerializer
import vn.com.solleno.base.repository.adapter.JsonArrayKeyValueTypeAdapter
import vn.com.solleno.base.repository.adapter.JsonTimeStampTypeAdapter
import json.model.JsonArrayKeyValue
import json.model.JsonTimeStamp

object GsonModule {
    val GSON: Gson = GsonBuilder().run {
        // Only fields marked with @Expose are read or written, and all other fields are skipped.
        excludeFieldsWithoutExposeAnnotation()
        // Custom adapters take over the JSON form of these three model types.
        registerTypeAdapter(JsonArrayKeyValue::class.java, JsonArrayKeyValueTypeAdapter())
        registerTypeAdapter(JsonTimeStamp::class.java, JsonTimeStampTypeAdapter())
        registerTypeAdapter(DomainOrder::class.java, DomainOrderSerializer())
        create()
    }
}
