/*
 * Parcels an email string and a nested RegisterDetailFragmentDataObject. The email is written
 * first and the nested object second, and the Parcel constructor reads them back in that order.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

import co.brivenia.richmanmarket.ui.login.`object`.RegisterDetailFragmentDataObject

/**
 * The verified email, and the form as it was left when coming back from the terms screen.
 */
data class RegisterDetailFragmentBundle(
    var email: String? = "",
    var storedData: RegisterDetailFragmentDataObject? = null
) : Parcelable {
    /**
     * The nested object is read with its own class's loader so that its CREATOR can be found. A
     * null storedData travels as null and comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readParcelable<RegisterDetailFragmentDataObject>(RegisterDetailFragmentDataObject::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        // Flags of 0 pass no write flags on to the nested object's own writeToParcel.
        dest.writeParcelable(storedData, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDetailFragmentBundle> = object : Parcelable.Creator<RegisterDetailFragmentBundle> {
            override fun createFromParcel(source: Parcel): RegisterDetailFragmentBundle = RegisterDetailFragmentBundle(source)
            override fun newArray(size: Int): Array<RegisterDetailFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
