/*
 * Parcelable holder for one nullable string passed to the forgot-password email-verification
 * screen. The data field defaults to an empty string but may hold null. CREATOR rebuilds it by
 * reading that single string.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

data class ForgetPassVerifyEmailFragmentBundle(var data:String? = "") : Parcelable {
    /**
     * A null written by writeToParcel is read back as null, which the nullable data field accepts.
     */
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPassVerifyEmailFragmentBundle> = object : Parcelable.Creator<ForgetPassVerifyEmailFragmentBundle> {
            override fun createFromParcel(source: Parcel): ForgetPassVerifyEmailFragmentBundle = ForgetPassVerifyEmailFragmentBundle(source)
            override fun newArray(size: Int): Array<ForgetPassVerifyEmailFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
