/*
 * Packs a string and an integer into an Android Parcel and rebuilds them through CREATOR and the
 * Parcel constructor. Only the write and read order of the fields matters; placing
 * describeContents before writeToParcel changes nothing.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class EditProfileFragmentBundle(var data: String = "", private var number: Int = 0) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    ) {
    }

    /**
     * Zero means the parcel carries no file descriptors that need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileFragmentBundle> = object : Parcelable.Creator<EditProfileFragmentBundle> {
            override fun createFromParcel(source: Parcel): EditProfileFragmentBundle {
                return EditProfileFragmentBundle(source)
            }

            override fun newArray(size: Int): Array<EditProfileFragmentBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
