/*
 * Gson result of sign-up verification, which holds a RememberDeviceInfo under the remember key.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySignUpOtpResponse(
    @Expose @SerializedName("remember") val rememberInfo: RememberDeviceInfo
)
