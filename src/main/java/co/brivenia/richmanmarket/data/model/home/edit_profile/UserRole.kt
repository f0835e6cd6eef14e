package co.brivenia.richmanmarket.data.model.home.edit_profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRole(
    @SerializedName("RoleName")
    var roleName: String? = ""
) : Parcelable {
    /**
     * Must read exactly what writeToParcel writes; a new field goes into both, in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roleName)
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRole> = object : Parcelable.Creator<UserRole> {
            override fun createFromParcel(source: Parcel): UserRole {
                return UserRole(source)
            }

            override fun newArray(size: Int): Array<UserRole?> {
                return arrayOfNulls(size)
            }
        }
    }
}
