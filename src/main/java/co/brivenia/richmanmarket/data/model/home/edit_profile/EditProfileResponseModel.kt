/*
 * Holds the reply to a profile edit, read from the named JSON keys: two status strings, the user
 * detail, the images_url string, a role list and a package. It is Parcelable. writeToParcel writes
 * these six values in a fixed order, and the Parcel constructor reads them back in that same
 * order, so both must change together.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditProfileResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("user_detail")
    var userDetail: UserDetail? = UserDetail(),
    @SerializedName("images_url")
    var imagesUrl: String? = "",
    @SerializedName("user_role")
    var userRole: List<UserRole>? = listOf(),
    @SerializedName("user_package")
    var userPackage: UserPackage? = UserPackage()
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable(UserDetail::class.java.classLoader),
        source.readString(),
        source.createTypedArrayList(UserRole.CREATOR),
        source.readParcelable(UserPackage::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeParcelable(userDetail, 0)
        dest.writeString(imagesUrl)
        dest.writeTypedList(userRole)
        dest.writeParcelable(userPackage, 0)
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileResponseModel> =
            object : Parcelable.Creator<EditProfileResponseModel> {
                override fun createFromParcel(source: Parcel): EditProfileResponseModel {
                    return EditProfileResponseModel(source)
                }

                override fun newArray(size: Int): Array<EditProfileResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
