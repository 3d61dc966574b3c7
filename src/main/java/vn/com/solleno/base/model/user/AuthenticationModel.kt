/*
 * Holds a user's id, name, code and avatar path. Gson fills it from JSON using the serialized
 * keys. It also crosses Android component boundaries as a Parcelable: writeToParcel flattens the
 * four fields, and the nested Creator rebuilds them through the static CREATOR.
 */
package vn.com.solleno.base.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthenticationModel(
    @Expose
    @SerializedName("id") val id: Int,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("user_code")
    val code: String,
    @Expose
    @SerializedName("avatar_src")
    val avatar: String,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (int, then three strings) must match the read order in createFromParcel.
     * Reordering only one side swaps values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(avatar)
    }

    class Creator: Parcelable.Creator<AuthenticationModel> {
        override fun createFromParcel(parcel: Parcel): AuthenticationModel {
            return AuthenticationModel(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                code = parcel.readString()!!,
                avatar = parcel.readString()!!,
            )

        }

        override fun newArray(size: Int): Array<AuthenticationModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationModel> = Creator()
    }
}
