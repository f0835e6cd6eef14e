/*
 * Pairs a country response with a sub-category response so both can be passed as one Parcelable.
 * Each part is Parcelable itself. The parcel constructor reads the parts in the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package co.brivenia.richmanmarket.data.model.home.list

import android.os.Parcel
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel

data class MultiCountrySubCategoryWrapperModel(
    var listResponseCountry: CountryResponseModel? = null,
    var listResponseCategory: SubCategoryResponseModel? = null
) : Parcelable {
    /**
     * Each readParcelable is given that class's class loader so the nested CREATOR can be found.
     * Either field reads back as null if null was written.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(CountryResponseModel::class.java.classLoader),
        source.readParcelable(SubCategoryResponseModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(listResponseCountry, 0)
        dest.writeParcelable(listResponseCategory, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiCountrySubCategoryWrapperModel> = object : Parcelable.Creator<MultiCountrySubCategoryWrapperModel> {
            override fun createFromParcel(source: Parcel): MultiCountrySubCategoryWrapperModel {
                return MultiCountrySubCategoryWrapperModel(source)
            }

            override fun newArray(size: Int): Array<MultiCountrySubCategoryWrapperModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
