/*
 * Carries a reply made of a result code, a description and a list of GetSubcategory entries,
 * mapped from JSON by Gson field names. It also flattens itself into an Android Parcel and
 * rebuilds from one, so it can be passed between components.
 */
package co.brivenia.richmanmarket.data.model.home.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubCategoryResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",

    @SerializedName("res_desc")
    var resDesc: String? = "",
    
    @SerializedName("get_subcategory")
    var getSubcategory: List<GetSubcategory>? = ArrayList()
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone puts
     * the strings into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(GetSubcategory.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resCode)
        parcel.writeString(resDesc)
        parcel.writeTypedList(getSubcategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubCategoryResponseModel> {
            override fun createFromParcel(parcel: Parcel): SubCategoryResponseModel {
                return SubCategoryResponseModel(parcel)
            }

            override fun newArray(size: Int): Array<SubCategoryResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
