/*
 * Holds the profile-editing state (phone, email, country, an image Uri and whether that Uri is
 * newly chosen) so it can pass through an Intent or survive in a Bundle. writeToParcel and the
 * Parcel constructor must handle the five values in the same order, and CREATOR lets Android
 * rebuild the object.
 */
package co.brivenia.richmanmarket.ui.home.`object`

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EditProfileFragmentDataObject(
        var phone: String? = "",
        var email: String? = "",
        var country: String? = "",
        var uri: Uri? = null,
        var isNewUri: Boolean = false) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<Uri>(Uri::class.java.classLoader),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phone)
        writeString(email)
        writeString(country)
        // A null uri is written as a null parcelable and comes back as null from readParcelable in
        // the constructor.
        writeParcelable(uri, 0)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0; the constructor
        // treats only 1 as true.
        writeInt((if (isNewUri) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileFragmentDataObject> = object : Parcelable.Creator<EditProfileFragmentDataObject> {
            override fun createFromParcel(source: Parcel): EditProfileFragmentDataObject = EditProfileFragmentDataObject(source)
            override fun newArray(size: Int): Array<EditProfileFragmentDataObject?> = arrayOfNulls(size)
        }
    }
}
