/*
 * Numeric response codes: 200 means success and 100 an expired session.
 */
package vn.com.solleno.base.model.constant

object ResponseCode {

    const val OK = 200

    const val SESSION_EXPIRED = 100

}
