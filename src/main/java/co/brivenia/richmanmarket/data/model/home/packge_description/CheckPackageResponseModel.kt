/*
 * Holds a package-check reply that Gson builds from res_code, res_desc and package, and writes it
 * to and reads it back from an Android Parcel. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them. The list goes through Package.CREATOR.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckPackageResponseModel(
        @SerializedName("res_code")
        val resCode: String? = "",
        @SerializedName("res_desc")
        val resDesc: String? = "",
        @SerializedName("package")
        val packageX: MutableList<Package>? = mutableListOf()
) : Parcelable {
    /**
     * Must mirror writeToParcel: two strings, then the typed list; reordering either side would
     * make fields read each other's bytes.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.createTypedArrayList(Package.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        // For a null list, writeTypedList writes a length of -1, which createTypedArrayList reads
        // back as null.
        dest.writeTypedList(packageX)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckPackageResponseModel> = object : Parcelable.Creator<CheckPackageResponseModel> {
            override fun createFromParcel(source: Parcel): CheckPackageResponseModel = CheckPackageResponseModel(source)
            override fun newArray(size: Int): Array<CheckPackageResponseModel?> = arrayOfNulls(size)
        }
    }
}
