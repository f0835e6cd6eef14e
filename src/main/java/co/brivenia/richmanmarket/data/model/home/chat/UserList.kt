/*
 * One chat user entry that Gson fills from capitalized JSON keys such as UserId and Rolename. It
 * is Parcelable so that lists of it can travel inside ChatUserResponseModel. Six nullable strings
 * are written and read back in declaration order through writeToParcel and the Parcel constructor.
 */
package co.brivenia.richmanmarket.data.model.home.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class UserList(
    @SerializedName("Rolename")
    var rolename: String? = "",

    @SerializedName("UserId")
    var userId: String? = "",

    @SerializedName("UserName")
    var userName: String? = "",

    @SerializedName("Userurl")
    var userurl: String? = "",

    @SerializedName("PackageId")
    var packageId: String? = "",

    @SerializedName("PackageName")
    var packageName: String? = "",
) : Parcelable {
    /**
     * The six readString calls map by position to the primary constructor, so a null that was
     * written for any field comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    ) {
    }

    /**
     * This order sets the parcel layout, so a new field must go at the same position here and in
     * the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rolename)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userurl)
        dest.writeString(packageId)
        dest.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserList> = object : Parcelable.Creator<UserList> {
            override fun createFromParcel(source: Parcel): UserList {
                return UserList(source)
            }

            override fun newArray(size: Int): Array<UserList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
