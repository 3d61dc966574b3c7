/*
 * Models the two login request bodies that Gson serializes under their exposed keys: one holds a
 * username and password, the other a provider id and access token. Only the OAuth variant is
 * Parcelable, and it writes and reads its two fields by hand.
 */
package vn.com.solleno.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed class AuthenticationRequest {
    /**
     * [AuthenticationRequest] request sent to server to trigger login process
     *
     * @property username: username field
     * @property password: password of user
     */
    data class ByUserNamePassword(
        @Expose @SerializedName("login") val username: String,
        @Expose @SerializedName("password") val password: String,
    ) : AuthenticationRequest()

    data class ByOAuth(
        @Expose @SerializedName("provider_id") val providerId: Int,
        @Expose @SerializedName("access_token") val token: String,
    ) : AuthenticationRequest(), Parcelable {
        /**
         * Writes providerId and then token, so createFromParcel must read them back in this same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(providerId)
            out.writeString(token)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ByOAuth> {
            override fun createFromParcel(parcel: Parcel): ByOAuth {
                // Reads the int before the string to match writeToParcel, and the !! throws if the
                // parcel yields a null string.
                return ByOAuth(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ByOAuth?> {
                return arrayOfNulls(size)
            }
        }
    }

}
