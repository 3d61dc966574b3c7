package rh

import app.base.BaseApplication
import vn.com.solleno.hoya.R

object ConfigKeys {
    /**
     * Base address of the portal's API that Retrofit resolves every call against; ends in "/".
     */
    @JvmStatic
    fun getBaseUrl(): String = BaseApplication.instance.getString(R.string.server_api_url)
}
