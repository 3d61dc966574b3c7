package app.network

/**
 * Always reports no connection, so every request through the interceptor fails.
 */
object OfflineConnectivityProbe : NetworkConnectivityInterceptor.ConnectivityProbe {
    override fun isConnected(): Boolean = false
}
