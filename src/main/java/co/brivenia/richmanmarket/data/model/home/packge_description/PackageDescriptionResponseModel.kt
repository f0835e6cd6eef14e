/*
 * Wraps a result code, its description and one PackageDescription, mapped from snake_case JSON
 * keys, and makes them parcelable for passing between Android components. The field order in
 * writeToParcel and in the Parcel constructor must stay identical.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class PackageDescriptionResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("package_description")
    var packageDescription: PackageDescription? = PackageDescription()
) : Parcelable {
    /**
     * CREATOR calls this constructor, and the nested object is rebuilt through
     * PackageDescription's own CREATOR, found through its class loader.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable<PackageDescription>(PackageDescription::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        // A null value is allowed here, because writeParcelable records it and readParcelable
        // returns null.
        writeParcelable(packageDescription, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDescriptionResponseModel> = object : Parcelable.Creator<PackageDescriptionResponseModel> {
            override fun createFromParcel(source: Parcel): PackageDescriptionResponseModel = PackageDescriptionResponseModel(source)
            override fun newArray(size: Int): Array<PackageDescriptionResponseModel?> = arrayOfNulls(size)
        }
    }
}
