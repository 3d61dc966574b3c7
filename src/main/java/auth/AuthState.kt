/*
 * The four authentication states that AuthController publishes through its authState flow.
 */
package auth

enum class AuthState {
    GUEST,
    VERIFYING,
    AUTH,
    AUTH_REMEMBERED;
}
