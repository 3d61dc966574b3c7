/*
 * Bundles the contact instruction text with company details and live user details.
 */
package vn.com.solleno.base.model.contact

import ui.model.TextSource

data class ContactInfo(
    val contactInstruction: TextSource,
    val company: CompanyInfo,
    val user: UserInfoImpl
)
