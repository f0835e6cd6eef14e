/*
 * An empty Parcelable. Nothing is written and nothing is read, so CREATOR only builds a fresh
 * instance.
 */
package co.brivenia.richmanmarket.ui.login.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries nothing: it only marks how the screen was opened.
 */
class LoginFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    /**
     * Writing nothing keeps this method in step with the Parcel constructor, which reads nothing.
     * A new field must be written here and read there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginFragmentBundle> = object : Parcelable.Creator<LoginFragmentBundle> {
            override fun createFromParcel(source: Parcel): LoginFragmentBundle = LoginFragmentBundle(source)
            override fun newArray(size: Int): Array<LoginFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
