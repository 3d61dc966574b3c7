/*
 * Request body that sends the device's messaging token to the server, with platform type android
 * unless given otherwise.
 */
package vn.com.solleno.base.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SyncCloudMessagingTokenRequest(
    @Expose
    @SerializedName("platform_type")
    val platformType: String = "android",
    @Expose
    @SerializedName("device_token")
    val token: String
)
