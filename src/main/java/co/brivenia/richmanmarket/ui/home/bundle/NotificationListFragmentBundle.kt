package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

class NotificationListFragmentBundle() : Parcelable {
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationListFragmentBundle> = object : Parcelable.Creator<NotificationListFragmentBundle> {
            override fun createFromParcel(source: Parcel): NotificationListFragmentBundle = NotificationListFragmentBundle(source)
            override fun newArray(size: Int): Array<NotificationListFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
