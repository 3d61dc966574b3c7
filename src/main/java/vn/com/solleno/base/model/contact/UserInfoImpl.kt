package vn.com.solleno.base.model.contact

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.user.UserProfile

/**
 * Flows are filled once from the profile; later profile changes are not reflected.
 */
class UserInfoImpl(profile: UserProfile) : IUserInfo {
    override val name: StateFlow<String?> = MutableStateFlow(profile.name)
    override val phone: StateFlow<String?> = MutableStateFlow(profile.phone)
    /**
     * Email is taken from the profile's contact field.
     */
    override val email: StateFlow<String?> = MutableStateFlow(profile.contact)
    /**
     * The company flow carries the company's name (the display value of company_id).
     */
    override val company: StateFlow<String?> = MutableStateFlow(profile.company.value)
}
