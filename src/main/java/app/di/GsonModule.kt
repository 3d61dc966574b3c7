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
    /**
     * One shared instance: the network converters and the storage serializer both use it, so
     * adapters registered here apply to both.
     */
    val GSON: Gson = GsonBuilder().run {
        b()
        c(JsonArrayKeyValue::class.java, JsonArrayKeyValueTypeAdapter())
        c(JsonTimeStamp::class.java, JsonTimeStampTypeAdapter())
        c(DomainOrder::class.java, DomainOrderSerializer())
        create()
    }
}
