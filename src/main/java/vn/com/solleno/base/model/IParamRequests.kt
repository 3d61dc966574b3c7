/*
 * Contract for objects that write their request parameters into a map the caller supplies.
 */
package vn.com.solleno.base.model

interface IParamRequests {
    fun buildInto(params: MutableMap<String, String>)
}
