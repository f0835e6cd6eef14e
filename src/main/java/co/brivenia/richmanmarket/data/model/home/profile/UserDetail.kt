/*
 * Holds a user's profile record as fifteen nullable strings that Gson fills from the JSON keys
 * named in the annotations, and that Android can pass between components through a Parcel.
 * writeToParcel and the Parcel constructor form a pair: one writes the fields in declared order,
 * and the other reads them back by position in that same order. CREATOR hands an incoming Parcel
 * to that constructor.
 */
package co.brivenia.richmanmarket.data.model.home.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserDetail(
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
    var isPackage: String? = "",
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
     * Reads strings by position, so the nth read fills the nth constructor parameter; a field
     * written as null comes back null rather than taking the "" default.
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
     * The write order must match the read order in the Parcel constructor exactly; adding,
     * removing or reordering a field in only one place shifts every later value into the wrong
     * property.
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
        dest.writeString(isPackage)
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
        val CREATOR: Parcelable.Creator<UserDetail> = object : Parcelable.Creator<UserDetail> {
            override fun createFromParcel(source: Parcel): UserDetail {
                return UserDetail(source)
            }

            override fun newArray(size: Int): Array<UserDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
