/*
 * Holds one sub-category id as a request field, which Gson maps to the sub_category_Id key, and
 * lets it travel between Android components as a Parcelable. CREATOR rebuilds an instance through
 * the parcel constructor.
 */
package co.brivenia.richmanmarket.data.model.home.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AnnouncementRequestModel(
    @SerializedName("sub_category_Id")
    var subCategoryId: String? = ""
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel writes. If null was written, subCategoryId
     * comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementRequestModel> = object : Parcelable.Creator<AnnouncementRequestModel> {
            override fun createFromParcel(source: Parcel): AnnouncementRequestModel {
                return AnnouncementRequestModel(source)
            }

            override fun newArray(size: Int): Array<AnnouncementRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
