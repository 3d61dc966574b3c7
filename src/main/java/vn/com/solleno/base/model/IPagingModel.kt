/*
 * Declares the count that paged models report.
 */
package vn.com.solleno.base.model

interface IPagingModel {
    val count: Int
}
