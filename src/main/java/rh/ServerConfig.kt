/*
 * hostUrl is computed once, on first use of ServerConfig, so later property changes are ignored;
 * baseUrl and getBaseUrl return the same string.
 */
package rh

/**
 * The endpoint setting: the address of the portal server. It comes from the JVM system property
 * `hoya.server.url` when that is set, else from [DEFAULT_SERVER_URL]. Every base URL of the app is
 * derived from it: the server root, ending in "/", to which the API paths are relative.
 */
object ServerConfig {
    /**
     * A blank or whitespace-only value counts as unset; a value lacking the trailing slash gains
     * one, so one ending in /api becomes /api/.
     */
    private const val SERVER_URL_PROPERTY = "hoya.server.url"
    private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8765/"

    /** The server root; the OAuth redirect endpoint is built on it. */
    val hostUrl: String = (System.getProperty(SERVER_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
        ?: DEFAULT_SERVER_URL).let { if (it.endsWith("/")) it else "$it/" }

    /** Base of the files and images the server serves (avatars under web/image). */
    val baseUrl: String get() = hostUrl
}

/**
 * The Retrofit base URL (BASE_CLOUD_ENDPOINT), static for the Java component.
 */
object ConfigKeys {
    /**
     * JvmStatic lets Java call ConfigKeys.getBaseUrl() without going through INSTANCE.
     */
    @JvmStatic
    fun getBaseUrl(): String = ServerConfig.hostUrl
}
