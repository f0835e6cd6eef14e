/*
 * Holds one amount and price pair that Gson reads from the Amount and Price keys. It is parcelled
 * as a string followed by a nullable Int.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("Amount")
        var amount: String? = "",
        @SerializedName("Price")
        var price: Int? = 0
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        // Uses writeValue instead of writeInt so that a null price survives the round trip and
        // matches the constructor's readValue.
        writeValue(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item = Item(source)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
