/*
 * Holds a company's display details; only the name is required.
 */
package vn.com.solleno.base.model.contact

data class CompanyInfo(
    val name: String,
    val address: String?,
    val phone: String?,
    val email: String?
)
