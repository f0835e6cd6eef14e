/*
 * Holds one user's profile record, parsed from JSON through the Gson SerializedName keys and
 * passed between Android components as a Parcelable. All fifteen fields are nullable strings,
 * dates and flags included, so any parsing or formatting happens wherever the values are used.
 * Parcel support depends on the constructor and writeToParcel agreeing on field order.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * missing from the JSON keeps "" while an explicit JSON null sets null. The key spellings must
 * match the server exactly, including "Birtday".
 */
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
     * The fifteen readString calls map positionally onto the primary constructor's parameters,
     * userId first and updateAt last. A value written as null reads back as null, not as the ""
     * default.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * The write order must match the constructor's parameter order. If you insert a field here
     * without the matching constructor change, every later value shifts into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(cardID)
        writeString(firstname)
        writeString(lastname)
        writeString(birtday)
        writeString(phoneNo)
        writeString(email)
        writeString(gender)
        writeString(country)
        writeString(status)
        writeString(isPackage)
        writeString(address)
        writeString(codePostcard)
        writeString(createAt)
        writeString(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetail> = object : Parcelable.Creator<UserDetail> {
            override fun createFromParcel(source: Parcel): UserDetail = UserDetail(source)
            // newArray only allocates a null-filled array of the requested size, and the framework
            // fills it in.
            override fun newArray(size: Int): Array<UserDetail?> = arrayOfNulls(size)
        }
    }
}
