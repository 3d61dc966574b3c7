/*
 * Fills a new HashMap through buildInto and returns it.
 */
package vn.com.solleno.base.model

fun IParamRequests.build(): Map<String, String> = HashMap<String, String>().apply(::buildInto)
