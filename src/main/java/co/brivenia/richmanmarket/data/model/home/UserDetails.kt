/*
 * Holds one user's profile fields as nullable strings, read from JSON through the Gson name on
 * each property. It travels between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the fifteen fields in the same order, because a Parcel stores values
 * by position, not by name.
 */
package co.brivenia.richmanmarket.data.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Embedded in the user_detail row: the property names are the column names. The JSON "isPackage"
 * is held as checkPackage.
 */
data class UserDetails(
    @SerializedName("UserId")
    var userId: String? = "",
    @SerializedName("CardID")
    var cardID: String? = "",
    @SerializedName("Firstname")
    var firstname: String? = "",
    @SerializedName("Lastname")
    var lastname: String? = "",
    @SerializedName("Birtday")
    var birtday: String? = "",
    @SerializedName("PhoneNo")
    var phoneNo: String? = "",
    @SerializedName("Email")
    var email: String? = "",
    @SerializedName("Gender")
    var gender: String? = "",
    @SerializedName("Country")
    var country: String? = "",
    @SerializedName("Status")
    var status: String? = "",
    @SerializedName("isPackage")
    var checkPackage: String? = "",
    @SerializedName("Address")
    var address: String? = "",
    @SerializedName("CodePostcard")
    var codePostcard: String? = "",
    @SerializedName("CreateAt")
    var createAt: String? = "",
    @SerializedName("UpdateAt")
    var updateAt: String? = ""
) : Parcelable {
    /**
     * Reads the fifteen strings back in declaration order. readString can yield null, which the
     * nullable properties accept, so a null written out returns as null rather than as the empty
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes in exactly the order the parcel constructor reads. Adding or moving a field on one
     * side only shifts every later value into the wrong property, for example email landing in
     * gender.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(cardID)
        dest.writeString(firstname)
        dest.writeString(lastname)
        dest.writeString(birtday)
        dest.writeString(phoneNo)
        dest.writeString(email)
        dest.writeString(gender)
        dest.writeString(country)
        dest.writeString(status)
        dest.writeString(checkPackage)
        dest.writeString(address)
        dest.writeString(codePostcard)
        dest.writeString(createAt)
        dest.writeString(updateAt)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = object : Parcelable.Creator<UserDetails> {
            // Delegates to the parcel constructor, so reading order is defined in one place.
            override fun createFromParcel(source: Parcel): UserDetails {
                return UserDetails(source)
            }

            // Used when a parcel holds an array of these objects; the slots start as null and
            // Android fills them.
            override fun newArray(size: Int): Array<UserDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
