/*
 * Carries a peer id, an image URL and a room name as nullable strings across Android Parcel
 * boundaries. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and CREATOR is how the system rebuilds the object.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class ChatFragmentBundle(
    var rmIdSomeOne: String? = "",
    var urlImage: String? = "",
    var roomChatName: String? = ""
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A null written there comes back as null, which
     * the nullable fields accept even though the defaults are empty strings.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rmIdSomeOne)
        dest.writeString(urlImage)
        dest.writeString(roomChatName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatFragmentBundle> = object : Parcelable.Creator<ChatFragmentBundle> {
            override fun createFromParcel(source: Parcel): ChatFragmentBundle {
                return ChatFragmentBundle(source)
            }

            override fun newArray(size: Int): Array<ChatFragmentBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
