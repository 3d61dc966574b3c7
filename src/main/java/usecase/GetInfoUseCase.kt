/*
 * Runs three dependent steps in order: it reads the signed-in user, fetches their profile by id,
 * then fetches the company by the profile's company key. It combines them into one ContactInfo.
 * Each request needs the result of the one before, so they run one after another in the caller's
 * context, and any failure propagates to the caller.
 */
package usecase

import auth.AuthController
import javax.inject.Inject
import repository.EcoApiService
import ui.model.TextSource
import vn.com.solleno.base.model.contact.CompanyInfo
import vn.com.solleno.base.model.contact.ContactInfo
import vn.com.solleno.base.model.contact.UserInfoImpl
import vn.com.solleno.base.model.user.UserProfileRequest
import vn.com.solleno.hoya.R

/**
 * Builds the contact screen's data: the signed-in user's profile and their company's details.
 */
class GetInfoUseCase @Inject constructor(
    private val credentialManager: AuthController,
    private val repository: EcoApiService,
) : BaseUseCase<Unit, ContactInfo>() {
    override suspend fun run(param: Unit): ContactInfo {
        // Without a signed-in user this throws IllegalStateException before any request is made.
        val user = checkNotNull(credentialManager.getAuthentication()) { "No signed-in user" }
        val profile = repository.getUserProfile(UserProfileRequest(id = user.id))
        // Keyed by the profile's company key, not by the user id.
        val company = repository.getContactUs(profile.company.key)
        // The address joins the parts the company has, e.g. "1 Main St, Hanoi, Vietnam".
        val address = listOfNotNull(company.street, company.city, company.country?.value)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        // By here the address has no null or blank parts, so no ", ," appears; a company with no
        // parts gets an empty address. The instruction text is a resource id, read when shown.
        return ContactInfo(
            contactInstruction = TextSource.Dynamic(R.string.msg_contact_us_instruction),
            company = CompanyInfo(company.name, address, company.phone, company.email),
            user = UserInfoImpl(profile),
        )
    }
}
