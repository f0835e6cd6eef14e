package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

class FavoriteFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFragmentBundle> = object : Parcelable.Creator<FavoriteFragmentBundle> {
            override fun createFromParcel(source: Parcel): FavoriteFragmentBundle = FavoriteFragmentBundle(source)
            override fun newArray(size: Int): Array<FavoriteFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
