package vn.com.solleno.base.model

import ob.a_2
import ob.c_2

/**
 * userId has no default, so callers always supply the uid.
 */
data class ResendOtpRequest(
    @a_2 @c_2("uid") val userId: Int
)
