package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

class PackageListFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageListFragmentBundle> = object : Parcelable.Creator<PackageListFragmentBundle> {
            override fun createFromParcel(source: Parcel): PackageListFragmentBundle = PackageListFragmentBundle(source)
            override fun newArray(size: Int): Array<PackageListFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
