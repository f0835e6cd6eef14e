/*
 * Holds a product-detail reply mapped from the JSON keys res_code, res_desc and item_details, and
 * makes it Parcelable so it can pass between Android components. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them: two strings, then a typed list of
 * ItemDetail.
 */
package co.brivenia.richmanmarket.data.model.home.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductDetailResponseModel(
    @SerializedName("res_code") var resCode: String? = "",
    @SerializedName("res_desc") var resDesc: String? = "",
    @SerializedName("item_details") var itemDetails: List<ItemDetail>? = listOf()
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; if writeToParcel wrote a null list,
     * createTypedArrayList reads it back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(ItemDetail.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeTypedList(itemDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailResponseModel> =
            object : Parcelable.Creator<ProductDetailResponseModel> {
                override fun createFromParcel(source: Parcel): ProductDetailResponseModel {
                    return ProductDetailResponseModel(source)
                }

                override fun newArray(size: Int): Array<ProductDetailResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
