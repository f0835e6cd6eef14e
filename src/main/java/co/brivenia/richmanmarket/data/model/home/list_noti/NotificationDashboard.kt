/*
 * Holds one notification entry from the dashboard list and is Parcelable so it can travel inside
 * NotificationDashBoardResponseModel's typed list. writeToParcel and the Parcel constructor must
 * list the ten fields in the same order with matching calls, or values land in the wrong fields.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key exactly as spelled here, including mixed case and spellings such as
 * messsage and Chanel, so a key must change only if the server's JSON changes.
 */
data class NotificationDashboard(
    @SerializedName("userId")
    var userId: String? = "",
    @SerializedName("SenderName")
    var senderName: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("notiId")
    var notiId: Int? = 0,
    @SerializedName("IsRead")
    var isRead: Int? = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("Chanel")
    var chanel: String? = "",
    @SerializedName("messsage")
    var messsage: String? = "",
    @SerializedName("PackageName")
    var packageName: String? = "",
    @SerializedName("TimeStamp")
    var timeStamp: String? = ""
):Parcelable {
    /**
     * Reads eight strings and two Int? values back in write order, and readValue returns null for
     * an Int that was written as null, so notiId and isRead keep their null state.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(senderName)
        dest.writeString(url)
        dest.writeValue(notiId)
        dest.writeValue(isRead)
        dest.writeString(title)
        dest.writeString(chanel)
        dest.writeString(messsage)
        dest.writeString(packageName)
        dest.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds entries, including through createTypedArrayList in the response model.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDashboard> =
            object : Parcelable.Creator<NotificationDashboard> {
                override fun createFromParcel(source: Parcel): NotificationDashboard {
                    return NotificationDashboard(source)
                }

                override fun newArray(size: Int): Array<NotificationDashboard?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
