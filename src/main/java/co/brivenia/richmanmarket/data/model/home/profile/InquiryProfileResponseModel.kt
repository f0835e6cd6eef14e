/*
 * Holds a profile inquiry response that Gson maps from snake_case keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the six fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together.
 */
package co.brivenia.richmanmarket.data.model.home.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InquiryProfileResponseModel(
        @SerializedName("res_code")
        var resCode: String ?= "",

        @SerializedName("res_desc")
        var resDesc: String ?= "",

        @SerializedName("user_detail")
        var userDetail: UserDetail ?= UserDetail(),

        @SerializedName("images_url")
        var imagesUrl: String ?= "",

        @SerializedName("user_role")
        var userRole: List<UserRole> ?= emptyList(),

        @SerializedName("user_package")
        var userPackage: UserPackage ?= UserPackage()

) : Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel wrote them, restoring the nested UserDetail
     * and UserPackage with their own class loaders; a null written for any field comes back as
     * null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readParcelable<UserDetail>(UserDetail::class.java.classLoader),
            source.readString(),
            source.createTypedArrayList(UserRole.CREATOR),
            source.readParcelable<UserPackage>(UserPackage::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        writeParcelable(userDetail, 0)
        writeString(imagesUrl)
        writeTypedList(userRole)
        writeParcelable(userPackage, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InquiryProfileResponseModel> = object : Parcelable.Creator<InquiryProfileResponseModel> {
            override fun createFromParcel(source: Parcel): InquiryProfileResponseModel =
                    InquiryProfileResponseModel(source)

            override fun newArray(size: Int): Array<InquiryProfileResponseModel?> = arrayOfNulls(size)
        }
    }
}
