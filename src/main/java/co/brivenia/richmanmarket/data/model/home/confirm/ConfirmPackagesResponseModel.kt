/*
 * Holds the server's reply to a package confirmation. Gson fills it from the annotated keys,
 * including a nested PackageDetail and a token string. Parcelable lets the reply be flattened into
 * a Parcel and rebuilt later. writeToParcel writes the fields in a fixed order, and CREATOR
 * rebuilds them through the Parcel constructor, so both sides must keep the same order.
 */
package co.brivenia.richmanmarket.data.model.home.confirm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmPackagesResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("conditions")
    var conditions: String? = "",
    @SerializedName("PackageDetail")
    var packageDetail: PackageDetail? = PackageDetail(),
    @SerializedName("PackageToken")
    var packageToken: String? = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. The class loader is used to locate the nested PackageDetail class
     * while reading.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(PackageDetail::class.java.classLoader),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeString(conditions)
        // A null packageDetail is written as null and read back as null. Flag 0 requests no
        // special write behaviour.
        dest.writeParcelable(packageDetail, 0)
        dest.writeString(packageToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmPackagesResponseModel> =
            object : Parcelable.Creator<ConfirmPackagesResponseModel> {
                override fun createFromParcel(source: Parcel): ConfirmPackagesResponseModel {
                    return ConfirmPackagesResponseModel(source)
                }

                override fun newArray(size: Int): Array<ConfirmPackagesResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
