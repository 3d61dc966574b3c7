/*
 * Adapts a UserProfile to ProfileData, reading each field once at construction; a missing job or
 * phone becomes an empty string.
 */
package app.profile

import vn.com.solleno.base.model.user.UserProfile

data class UserProfileImpl(private val backing: UserProfile) :
    ProfileData {

    override val name: String = backing.name
    override val job: String = backing.job?.value ?: ""
    override val email: String = backing.contact
    override val avatarUrl: String? = backing.avatar
    override val phoneNumber: String = backing.phone ?: ""

    override fun clear() {}
}
