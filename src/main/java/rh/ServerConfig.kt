package rh

import app.base.BaseApplication
import vn.com.solleno.hoya.R

/**
 * The portal server's addresses, from the app's endpoint settings (res/values/strings.xml). Each
 * ends in "/".
 */
object ServerConfig {
    /**
     * Address of the portal's web pages; the OAuth sign-in redirects to it.
     */
    val hostUrl: String
        get() = BaseApplication.instance.getString(R.string.server_host_url)

    /**
     * Base address of the portal's files (avatars, images).
     */
    val baseUrl: String
        get() = BaseApplication.instance.getString(R.string.server_file_url)
}
