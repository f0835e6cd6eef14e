package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

class HomeFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFragmentBundle> = object : Parcelable.Creator<HomeFragmentBundle> {
            override fun createFromParcel(source: Parcel): HomeFragmentBundle = HomeFragmentBundle(source)
            override fun newArray(size: Int): Array<HomeFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
