package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

class PackageFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageFragmentBundle> = object : Parcelable.Creator<PackageFragmentBundle> {
            override fun createFromParcel(source: Parcel): PackageFragmentBundle = PackageFragmentBundle(source)
            override fun newArray(size: Int): Array<PackageFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
