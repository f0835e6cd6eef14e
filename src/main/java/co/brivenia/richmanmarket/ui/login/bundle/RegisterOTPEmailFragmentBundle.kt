/*
 * Moves two nullable strings, ref and then email, through a Parcel.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's OTP ref and the email it was sent to. ref is replaced after a resend.
 */
data class RegisterOTPEmailFragmentBundle(var ref: String? = "", var email: String? = "") : Parcelable {
    /**
     * The reads follow the write order, ref before email. Both values are plain strings and
     * nothing checks them, so swapping the order on one side would quietly swap the values. A null
     * written string comes back as null.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ref)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterOTPEmailFragmentBundle> = object : Parcelable.Creator<RegisterOTPEmailFragmentBundle> {
            override fun createFromParcel(source: Parcel): RegisterOTPEmailFragmentBundle = RegisterOTPEmailFragmentBundle(source)
            override fun newArray(size: Int): Array<RegisterOTPEmailFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
