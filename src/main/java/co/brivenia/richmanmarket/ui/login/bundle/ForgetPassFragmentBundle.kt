/*
 * Parcelable holder for a single email string passed into the forgot-password screen. CREATOR
 * rebuilds it from a parcel by reading that one string back.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

data class ForgetPassFragmentBundle(var email: String = "") : Parcelable {
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents() = 0

    /**
     * The only value written, so it must stay the one value the parcel constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPassFragmentBundle> = object : Parcelable.Creator<ForgetPassFragmentBundle> {
            override fun createFromParcel(source: Parcel): ForgetPassFragmentBundle = ForgetPassFragmentBundle(source)
            override fun newArray(size: Int): Array<ForgetPassFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
