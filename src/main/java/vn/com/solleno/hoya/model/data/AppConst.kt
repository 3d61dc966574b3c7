/*
 * Holds app-wide constants, here only the required PIN code length of 6.
 */
package vn.com.solleno.hoya.model.data

object AppConst {
    const val PIN_CODE_LENGTH = 6
}
