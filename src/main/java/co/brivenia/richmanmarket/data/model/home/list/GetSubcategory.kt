/*
 * Describes one sub-category by its id, name and parent category id, which Gson maps from
 * capitalized JSON keys, and passes it as a Parcelable. writeToParcel and the parcel constructor
 * must keep the same field order. CREATOR rebuilds instances through that constructor.
 */
package co.brivenia.richmanmarket.data.model.home.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetSubcategory(
    @SerializedName("SubCategoryId")
    var subCategoryId: String? = "",
    @SerializedName("SubCategoryName")
    var subCategoryName: String? = "",
    @SerializedName("CategoryId")
    var categoryId: Int? = 0
) : Parcelable {
    /**
     * readValue restores the boxed categoryId together with its type marker. A null written by
     * writeValue therefore comes back as null rather than 0.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryId)
        dest.writeString(subCategoryName)
        dest.writeValue(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubcategory> = object : Parcelable.Creator<GetSubcategory> {
            override fun createFromParcel(source: Parcel): GetSubcategory {
                return GetSubcategory(source)
            }

            override fun newArray(size: Int): Array<GetSubcategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
