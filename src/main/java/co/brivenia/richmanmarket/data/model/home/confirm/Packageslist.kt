/*
 * One package line: a type string and three nullable integers named unit, unitPerPrice and total,
 * made Parcelable.
 */
package co.brivenia.richmanmarket.data.model.home.confirm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Packageslist(
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("unit")
    var unit: Int? = 0,
    @SerializedName("unitPerPrice")
    var unitPerPrice: Int? = 0,
    @SerializedName("total")
    var total: Int? = 0
) : Parcelable {
    /**
     * Integers are read with readValue rather than readInt because writeValue stores a type tag
     * first. That way a null Int survives the round trip as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * Writes type, unit, unitPerPrice and total in the order the constructor reads them. readInt
     * on the other side would misread this tagged layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeValue(unit)
        dest.writeValue(unitPerPrice)
        dest.writeValue(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Packageslist> = object : Parcelable.Creator<Packageslist> {
            override fun createFromParcel(source: Parcel): Packageslist {
                return Packageslist(source)
            }

            override fun newArray(size: Int): Array<Packageslist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
