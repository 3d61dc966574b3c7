/*
 * Serializes a DomainOrder as a JSON array of strings, with one entry for each field and direction
 * pair, kept in list order.
 */
package vn.com.solleno.base.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class DomainOrderSerializer : JsonSerializer<DomainOrder> {
    override fun serialize(
        src: DomainOrder,
        typeOfSrc: Type,
        context: JsonSerializationContext?,
    ): JsonElement {
        val array = JsonArray()
        // Each pair becomes "field direction", so ("date", false) gives "date desc", and an empty
        // order yields [].
        src.order.forEach {
            array.add(
                JsonPrimitive("${it.first} ${src.toOrderName(it.second)}")
            )
        }

        return array
    }
}
