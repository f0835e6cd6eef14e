/*
 * Holds a user-details response that Gson fills by the SerializedName keys, that Room stores as
 * one row of the user_detail table, and that can be passed through an Android Parcel. Because
 * UserDetails and UserPackage are marked Embedded, their fields become columns of that same row
 * instead of separate tables.
 */
package co.brivenia.richmanmarket.data.model.home

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Entity(tableName = "user_detail")
data class UserDataResponseModel(
    @PrimaryKey
    var id:Int = 0,
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("user_details")
    @Embedded
    var userDetails: UserDetails? = null,
    @SerializedName("images_url")
    var imagesUrl: String? = "",
    @SerializedName("user_role")
    var userRole: List<UserRole>? = null,
    @SerializedName("user_package")
    @Embedded
    var userPackage: UserPackage? = null,
    @SerializedName("time_stamp")
    var timeStamp: String? = "",
    @SerializedName("token")
    var token: String? = "",
    @SerializedName("firebase_token")
    var firebaseToken: String? = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in one place without the other shifts every later value.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readParcelable<UserDetails>(UserDetails::class.java.classLoader),
        source.readString(),
        source.createTypedArrayList(UserRole.CREATOR),
        source.readParcelable<UserPackage>(UserPackage::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(resCode)
        writeString(resDesc)
        writeParcelable(userDetails, 0)
        writeString(imagesUrl)
        writeTypedList(userRole)
        writeParcelable(userPackage, 0)
        writeString(timeStamp)
        writeString(token)
        writeString(firebaseToken)
    }

    companion object {
        /**
         * Android looks for a static CREATOR field on Parcelable classes, and JvmField exposes
         * this one as that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataResponseModel> = object : Parcelable.Creator<UserDataResponseModel> {
            override fun createFromParcel(source: Parcel): UserDataResponseModel = UserDataResponseModel(source)
            override fun newArray(size: Int): Array<UserDataResponseModel?> = arrayOfNulls(size)
        }
    }
}
