/*
 * Wraps one sub-category id, sent as JSON under sub_category_Id and passed between Android
 * components as a Parcelable whose parcel holds only that string.
 */
package co.brivenia.richmanmarket.data.model.home.submenu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubMenuRequestModel(
    @SerializedName("sub_category_Id")
    var subCategoryId: String? = ""
): Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so any new field must be written and
     * read in the same order.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubMenuRequestModel> = object : Parcelable.Creator<SubMenuRequestModel> {
            override fun createFromParcel(source: Parcel): SubMenuRequestModel = SubMenuRequestModel(source)
            override fun newArray(size: Int): Array<SubMenuRequestModel?> = arrayOfNulls(size)
        }
    }
}
