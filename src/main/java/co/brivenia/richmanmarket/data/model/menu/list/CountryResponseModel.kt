/*
 * Holds a country-list response, with a result code, a description and a list of Country entries,
 * filled from JSON through the Gson serialized names. It is Parcelable so it can be handed between
 * Android components. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them: resCode, resDesc, then country.
 */
package co.brivenia.richmanmarket.data.model.menu.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CountryResponseModel (
    @SerializedName("res_code") var resCode: String?="",
    @SerializedName("res_desc") var resDesc: String?="",
    @SerializedName("country") var country: MutableList<Country>?= mutableListOf(),
) : Parcelable{
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Country.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeTypedList(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable mechanism
         * looks up when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountryResponseModel> = object : Parcelable.Creator<CountryResponseModel> {
            override fun createFromParcel(source: Parcel): CountryResponseModel {
                return CountryResponseModel(source)
            }

            override fun newArray(size: Int): Array<CountryResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
