package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * userId has no default, so callers always supply the uid.
 */
data class ResendOtpRequest(
    @a_2 @c_2("uid") val userId: Int
)
