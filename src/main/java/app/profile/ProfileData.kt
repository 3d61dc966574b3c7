/*
 * Read-only profile fields shown by the profile screen, plus a clearing hook.
 */
package app.profile

interface ProfileData {
    val name: String
    val job: String?
    val email: String
    val avatarUrl: String?
    val phoneNumber: String?
    fun clear()
}
