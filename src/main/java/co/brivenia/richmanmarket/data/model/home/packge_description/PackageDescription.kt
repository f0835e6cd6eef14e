/*
 * Holds one package's Gson-mapped fields, including a nested MonthPackage and YearPackage, and
 * carries them across Android Parcel boundaries. The secondary constructor, called by CREATOR,
 * reads values back in the same order writeToParcel writes them: the id, the name, two price
 * strings, the currency, then the two nested parcelables.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class PackageDescription(
    @SerializedName("PackageId")
    var packageId: Int? = 0,
    @SerializedName("PackageName")
    var packageName: String? = "",
    @SerializedName("Pricefrom")
    var pricefrom: String? = "",
    @SerializedName("Priceto")
    var priceto: String? = "",
    @SerializedName("Currency")
    var currency: String? = "",
    @SerializedName("MonthPackage")
    var monthPackage: MonthPackage? = MonthPackage(),
    @SerializedName("YearPackage")
    var yearPackage: YearPackage? = YearPackage()
) : Parcelable {
    /**
     * Moving any read here without moving its matching write shifts every later field onto the
     * wrong value.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<MonthPackage>(MonthPackage::class.java.classLoader),
        source.readParcelable<YearPackage>(YearPackage::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue keeps a null id distinct from 0, which a plain writeInt could not do.
        writeValue(packageId)
        writeString(packageName)
        writeString(pricefrom)
        writeString(priceto)
        writeString(currency)
        // writeParcelable also writes the class name, so reading these back needs a class loader
        // that can find MonthPackage and YearPackage.
        writeParcelable(monthPackage, 0)
        writeParcelable(yearPackage, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDescription> = object : Parcelable.Creator<PackageDescription> {
            override fun createFromParcel(source: Parcel): PackageDescription = PackageDescription(source)
            override fun newArray(size: Int): Array<PackageDescription?> = arrayOfNulls(size)
        }
    }
}
