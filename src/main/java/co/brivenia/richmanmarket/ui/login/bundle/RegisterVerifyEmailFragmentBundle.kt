/*
 * Carries no data through a Parcel. CREATOR only makes a new instance, so the bundle's meaning
 * lies in its type alone.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries nothing: it only marks how the screen was opened.
 */
class RegisterVerifyEmailFragmentBundle() : Parcelable {
    /**
     * Reads nothing, matching writeToParcel, which writes nothing. newArray gives an array of
     * nulls of the requested size.
     */
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterVerifyEmailFragmentBundle> = object : Parcelable.Creator<RegisterVerifyEmailFragmentBundle> {
            override fun createFromParcel(source: Parcel): RegisterVerifyEmailFragmentBundle = RegisterVerifyEmailFragmentBundle(source)
            override fun newArray(size: Int): Array<RegisterVerifyEmailFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
