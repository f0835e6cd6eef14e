/*
 * Gson fills this reply from JSON, and Parcelable lets it be passed between Android components.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The nested ProductDetailList goes through its own Parcelable code.
 */
package co.brivenia.richmanmarket.data.model.home.buy_package

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyPackagesResponseModel(
    @SerializedName("res_code")
    var resCode: String = "",
    @SerializedName("res_desc")
    var resDesc: String = "",
    @SerializedName("CustomerEmail")
    var customerEmail: String = "",
    @SerializedName("ProductDetailList")
    var productDetailList: ProductDetailList = ProductDetailList(),
    @SerializedName("Total")
    var total: Int = 0,
    @SerializedName("Url_gateway")
    var urlGateway: String = ""
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; each !! throws if a string or the
     * list was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<ProductDetailList>(ProductDetailList::class.java.classLoader)!!,
        source.readInt(),
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        writeString(customerEmail)
        // Writes the nested object with flags 0; the constructor reads it back using
        // ProductDetailList's class loader.
        writeParcelable(productDetailList, 0)
        writeInt(total)
        writeString(urlGateway)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BuyPackagesResponseModel> =
            object : Parcelable.Creator<BuyPackagesResponseModel> {
                override fun createFromParcel(source: Parcel): BuyPackagesResponseModel =
                    BuyPackagesResponseModel(source)

                override fun newArray(size: Int): Array<BuyPackagesResponseModel?> =
                    arrayOfNulls(size)
            }
    }
}
