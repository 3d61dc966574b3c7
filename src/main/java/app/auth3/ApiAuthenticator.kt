/*
 * Adds the current credential's header to outgoing requests based on an "Authentication-Mode"
 * request header, and strips that marker before the request is sent. At construction, a coroutine
 * collects the controller's credential flow and keeps the latest value in a field, which intercept
 * reads once per call. "refreshing" and "none" add nothing. "required" throws
 * AuthRequiredException when no usable credential exists. Any other or missing mode adds the
 * credential only if its value is non-empty.
 */
package app.auth3

import app.error2.AuthRequiredException
import app.network.Credential
import app.network.EmptyCredential
import app.request.RequestInterceptor
import auth.AuthController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.Request

class ApiAuthenticator(
    val credentialManager: AuthController,
) : RequestInterceptor {
    
    /**
     * Volatile so values written by the IO collector are seen by request threads.
     * EmptyCredential's null value means nothing is attached until the flow first emits.
     */
    @Volatile
    var credentials: Credential? = EmptyCredential
    
    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            credentialManager.credential.collectLatest { credential ->
                credentials = credential
            }
        }
    }
    
    @Throws(AuthRequiredException::class)
    override fun intercept(request: Request, builder: Request.Builder) {
        when (request.header("Authentication-Mode")) {
            "refreshing" -> {
                builder.removeHeader("Authentication-Mode")
                return
            }
            
            "none" -> {
                builder.removeHeader("Authentication-Mode")
                return
            }
            
            "required" -> {
                // Read once so the header name and value come from the same credential even if the
                // collector swaps it mid-call.
                val credential = credentials
                val header = credential?.getHeaderName()
                val value = credential?.getValue()
                // For example, EmptyCredential yields a null value and an empty name, so a
                // required request fails here.
                if (header.isNullOrEmpty() || value.isNullOrEmpty()) {
                    throw AuthRequiredException()
                }
                builder.header(header, value)
                builder.removeHeader("Authentication-Mode")
                return
            }
        }
        
        val credential = credentials
        val value = if (credential != null) credential.getValue() else null
        if (!value.isNullOrEmpty() && credential != null) {
            builder.header(credential.getHeaderName(), value)
        }
        builder.removeHeader("Authentication-Mode")
    }
}
