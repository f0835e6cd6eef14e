/*
 * A sub-category id and name, both strings, made Parcelable so one can be passed between Android
 * components.
 */
package co.brivenia.richmanmarket.data.model.home.category

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subdetail(
    @SerializedName("SubCategoryId")
    var subCategoryId: String? = "",
    @SerializedName("SubCategoryName")
    var subCategoryName: String? = ""
) : Parcelable {
    /**
     * Reads id then name, matching writeToParcel's order; reversing either side swaps the two
     * values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryId)
        dest.writeString(subCategoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subdetail> = object : Parcelable.Creator<Subdetail> {
            override fun createFromParcel(source: Parcel): Subdetail {
                return Subdetail(source)
            }

            override fun newArray(size: Int): Array<Subdetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
