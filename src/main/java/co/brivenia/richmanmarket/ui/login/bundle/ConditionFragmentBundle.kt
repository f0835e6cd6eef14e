/*
 * Carries an email, an optional stored register-detail object and a back-navigation fragment tag
 * between screens as a Parcelable. The parcel constructor and writeToParcel use the same field
 * order. CREATOR rebuilds the bundle through that constructor.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

import co.brivenia.richmanmarket.ui.login.`object`.RegisterDetailFragmentDataObject

data class ConditionFragmentBundle(
    var email: String? = "",
    var storedData: RegisterDetailFragmentDataObject? = null,
    var tagBackFragment: String = ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: email, storedData, tagBackFragment.
     * Changing one side alone would shift every later field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readParcelable<RegisterDetailFragmentDataObject>(RegisterDetailFragmentDataObject::class.java.classLoader),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        // A null storedData is written as a null marker, and readParcelable then gives back null.
        dest.writeParcelable(storedData, 0)
        dest.writeString(tagBackFragment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionFragmentBundle> = object : Parcelable.Creator<ConditionFragmentBundle> {
            override fun createFromParcel(source: Parcel): ConditionFragmentBundle = ConditionFragmentBundle(source)
            override fun newArray(size: Int): Array<ConditionFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
