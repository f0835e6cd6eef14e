/*
 * Moves a single email string through a Parcel so that CREATOR can build the bundle again.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries the email into the reference check. The class name keeps the spelling its callers use.
 */
data class ForgetPassVerifyRefenceFragmentBundle(var email: String = "") : Parcelable {
    /**
     * The non-null assertion holds only because writeToParcel always writes the non-null email
     * field. If the Parcel held a null string at this point, the assertion would throw instead of
     * giving an empty email.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPassVerifyRefenceFragmentBundle> = object : Parcelable.Creator<ForgetPassVerifyRefenceFragmentBundle> {
            override fun createFromParcel(source: Parcel): ForgetPassVerifyRefenceFragmentBundle = ForgetPassVerifyRefenceFragmentBundle(source)
            override fun newArray(size: Int): Array<ForgetPassVerifyRefenceFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
