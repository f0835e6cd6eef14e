/*
 * Carries a nullable peer id and image URL through an Android Parcel, with both fields defaulting
 * to null. writeToParcel writes the fields, and the Parcel constructor reads them back when
 * CREATOR is invoked to restore the object.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class ChatListFragmentBundle(
    var rmIdSomeOne : String? = null,
    var urlImage : String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rmIdSomeOne)
        dest.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatListFragmentBundle> = object : Parcelable.Creator<ChatListFragmentBundle> {
            override fun createFromParcel(source: Parcel): ChatListFragmentBundle {
                return ChatListFragmentBundle(source)
            }

            override fun newArray(size: Int): Array<ChatListFragmentBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
