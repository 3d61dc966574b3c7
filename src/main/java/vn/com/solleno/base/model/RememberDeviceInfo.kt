package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * No defaults, so every field must be supplied at construction.
 */
data class RememberDeviceInfo(
    @a_2 @c_2("key") val key: String
    , @a_2 @c_2("value") val value: String
    , @a_2 @c_2("max_age") val maxAge: Long
    , @a_2 @c_2("httponly") val httpOnly: Boolean
    , @a_2 @c_2("samesite") val sameSite: String
)
