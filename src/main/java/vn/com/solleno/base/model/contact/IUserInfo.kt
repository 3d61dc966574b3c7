/*
 * Exposes user contact details as observable flows, each of which may be null.
 */
package vn.com.solleno.base.model.contact

import kotlinx.coroutines.flow.StateFlow

interface IUserInfo {
    val name: StateFlow<String?>
    val phone: StateFlow<String?>
    val email: StateFlow<String?>
    val company: StateFlow<String?>
}
