/*
 * Holds the values of a registration detail form (a Uri, names, password and its confirmation,
 * country, sex, a birthday in two string forms, and a condition flag) and makes them Parcelable so
 * they can travel in a Bundle or Intent. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package co.brivenia.richmanmarket.ui.login.`object`

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RegisterDetailFragmentDataObject(var uri: Uri? = null,
                                            var firstName: String? = "",
                                            var lastName: String? = "",
                                            var password: String? = "",
                                            var confirmPassword: String? = "",
                                            var country: String? = "",
                                            var sex: String? = "",
                                            var birthDay: String? = "",
                                            var birthDayShow: String? = "",
                                            var condition: Boolean = false) : Parcelable {
    /**
     * readString can return null, so a restored string field may be null rather than the default
     * empty string; the boolean comes back true only when the stored int is exactly 1.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Uri>(Uri::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested Uri is written with no extra flags, and the constructor reads it back with
        // Uri's class loader.
        writeParcelable(uri, 0)
        writeString(firstName)
        writeString(lastName)
        writeString(password)
        writeString(confirmPassword)
        writeString(country)
        writeString(sex)
        writeString(birthDay)
        writeString(birthDayShow)
        // The boolean is stored as an int, 1 for true and 0 for false, matching the comparison in
        // the Parcel constructor.
        writeInt(if (condition) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDetailFragmentDataObject> = object : Parcelable.Creator<RegisterDetailFragmentDataObject> {
            override fun createFromParcel(source: Parcel): RegisterDetailFragmentDataObject = RegisterDetailFragmentDataObject(source)
            override fun newArray(size: Int): Array<RegisterDetailFragmentDataObject?> = arrayOfNulls(size)
        }
    }
}
