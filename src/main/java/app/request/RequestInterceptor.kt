/*
 * Defines a single-method hook, so a lambda can implement it; Retrofits runs every step for each
 * outgoing request.
 */
package app.request

import okhttp3.Request

/**
 * One step of the app's OkHttp interceptor (see app.network.Retrofits): it reads the outgoing
 * [request] and changes it through [builder], or throws an IOException to stop it.
 */
fun interface RequestInterceptor {
    fun intercept(request: Request, builder: Request.Builder)
}
