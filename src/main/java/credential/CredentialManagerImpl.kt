/*
 * Keeps the login cookies and the serialized authentication model in a preferences DataStore, and
 * exposes them as two state flows. Writes go through property delegates bound to the three keys in
 * the companion. Reads of dataStore.data pass through small Flow wrappers whose collectors turn
 * each Preferences snapshot into a Credential or an AuthState. stateIn shares those flows: they
 * begin at EmptyCredential and GUEST and follow the store only while something collects them.
 * isAuthenticated does not use the flows; it reads the stored cookies directly and compares the
 * session cookie's Expires attribute with the current time.
 */
package credential

import android.content.Context
import android.text.TextUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.SerializableDataStoreDelegate
import app.datastore.preference
import logging.Logger
import app.network.Credential
import app.network.CookieCredential
import app.network.EmptyCredential
import app.serialization.Serializer
import app.util.date.DateFormatter
import auth.AuthController
import auth.AuthState
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import vn.com.solleno.base.model.user.AuthenticationModel

class CredentialManagerImpl @Inject constructor(
    context: Context,
    serializer: Serializer
) : AuthController {

    private val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * Collects the store only while subscribed, so subscribers see EmptyCredential until the first
     * snapshot has been mapped.
     */
    override val credential: StateFlow<Credential> = CredentialStateFlow(dataStore.data).stateIn(
        CoroutineScope(SupervisorJob()),
        SharingStarted.WhileSubscribed(),
        EmptyCredential
    )
    override val authState: StateFlow<AuthState> =
        AuthStateFlow(dataStore.data).stateIn(
            CoroutineScope(SupervisorJob()),
            SharingStarted.WhileSubscribed(),
            AuthState.GUEST
        )

    private var prefSessionCookie: String? by dataStore.preference(sessionCookiesKey)
    private var prefRememberCookie: String? by dataStore.preference(rememberCookiesKey)
    private var prefAuthenticationModel: AuthenticationModel? by
        SerializableDataStoreDelegate<AuthenticationModel>(
            dataStore = dataStore,
            serializer = serializer,
            type = TypeToken.get(AuthenticationModel::class.java).type,
            prefKey = authModelKey
        )

    override fun getAuthentication(): AuthenticationModel? {
        return prefAuthenticationModel
    };

    /**
     * Once the session cookie is cleared the auth state turns GUEST, because the remember cookie
     * does not count without a session cookie.
     */
    override fun logout() {
        prefSessionCookie = null
        storeAuthenticationModel(null)
    }

    override fun isAuthenticated(): Boolean {
        val cookie = prefSessionCookie
        val remember = prefRememberCookie
        // Both cookies are required, so a missing remember cookie makes the result false even if
        // the session cookie has not expired.
        if (cookie.isNullOrEmpty() || remember.isNullOrEmpty()) {
            return false
        }
        // The session stays valid while the cookie's Expires attribute lies in the future
        val match = Regex("Expires=(.*);").find(cookie, 0)

        // For "a=1; Expires=X; Path=/" the captured group is X, and a cookie without an Expires
        // attribute returns false below.
        if (match != null && match.groupValues.isNotEmpty()) {
            val m = match.groupValues
            val expiredDate: Date? = m.getOrNull(1)?.let { expires ->
                val locale = Locale.US
                var date: Date? = null
                if (!TextUtils.isEmpty(expires)) {
                    // A value that does not fit the pattern is only logged, which leaves date null
                    // so the check below yields false.
                    try {
                        date = DateFormatter.createFormat("EEE, dd-MMM-yyyy HH:mm:ss z", locale, null)
                            .parse(expires)
                    } catch (e: ParseException) {
                        Logger.log("parse date exception EEE, dd-MMM-yyyy HH:mm:ss z -> $expires")
                    }
                }
                date
            }
            // Only an expiry strictly later than the current time counts as a live session.
            return expiredDate?.after(Date()) ?: false
        }
        return false
    }

    private fun storeAuthenticationModel(authenticationModel: AuthenticationModel?) {
        prefAuthenticationModel = authenticationModel
    }

    private class CredentialStateFlow(private val upstream: Flow<Preferences>) :
        Flow<Credential> {
        override suspend fun collect(collector: FlowCollector<Credential>) {
            upstream.collect(CredentialStateCollector(collector))
        }
    }

    private class CredentialStateCollector(
        private val downstream: FlowCollector<Credential>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Joins whichever cookies are stored, session first: s=1 and r=2 give "s=1; r=2", s=1
            // alone gives "s=1", and neither gives EmptyCredential.
            val credential: Credential = listOfNotNull(
                value[sessionCookiesKey],
                value[rememberCookiesKey]
            ).takeIf { it.isNotEmpty() }?.joinToString("; ")?.takeIf { it.isNotEmpty() }
                ?.let(::CookieCredential) ?: EmptyCredential

            downstream.emit(credential)
        }
    }

    private class AuthStateFlow(private val upstream: Flow<Preferences>) :
        Flow<AuthState> {
        override suspend fun collect(collector: FlowCollector<AuthState>) {
            upstream.collect(AuthStateCollector(collector))
        }
    }

    private class AuthStateCollector(
        private val downstream: FlowCollector<AuthState>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val sessionCookie = value[sessionCookiesKey]
            val rememberCookie = value[rememberCookiesKey]
            val authenticationModel = value[authModelKey]

            // The checks run in order. A missing session cookie means GUEST even when a model or
            // remember cookie is stored. The remember cookie only decides the state once a model
            // is present.
            val state: AuthState = when {
                sessionCookie.isNullOrEmpty() -> AuthState.GUEST
                authenticationModel == null -> AuthState.VERIFYING
                rememberCookie.isNullOrEmpty() -> AuthState.AUTH
                else -> AuthState.AUTH_REMEMBERED
            }

            downstream.emit(state)
        }
    }

    override fun saveRememberMe(remember: String) {
        prefRememberCookie = remember
    }

    override fun saveCookie(cookies: String) {
        prefSessionCookie = cookies
    }

    override fun saveAuthentication(authenticationModel: AuthenticationModel?) {
        storeAuthenticationModel(authenticationModel)
    }

    private companion object {

        val sessionCookiesKey = stringPreferencesKey("SESSIONS_COOKIES")

        val rememberCookiesKey = stringPreferencesKey("REMEMBER_COOKIES")

        val authModelKey = stringPreferencesKey("KEY_OF_AUTHENTICATION_MODEL")

    }

}
