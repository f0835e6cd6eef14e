/*
 * Holds the server's notification dashboard reply: a result code, a description, two popup
 * counters and the list of notifications, each read by Gson from the JSON key in its annotation.
 * It also implements Parcelable, so the whole reply, list included, can pass through an Android
 * Parcel. The secondary constructor reads back exactly what writeToParcel writes, in the same
 * order.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationDashBoardResponseModel (
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("popup")
    var popup: Int? = 0,
    @SerializedName("popup_count_chat")
    var popupCountChat: Int? = 0,
    @SerializedName("notification_dashboard")
    var notificationDashboard: List<NotificationDashboard> = arrayListOf()
):Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, and the popup counters go through
     * readValue so a null written for them comes back as null rather than zero.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(NotificationDashboard.CREATOR)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeValue(popup)
        dest.writeValue(popupCountChat)
        dest.writeTypedList(notificationDashboard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDashBoardResponseModel> =
            object : Parcelable.Creator<NotificationDashBoardResponseModel> {
                override fun createFromParcel(source: Parcel): NotificationDashBoardResponseModel {
                    return NotificationDashBoardResponseModel(source)
                }

                override fun newArray(size: Int): Array<NotificationDashBoardResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
