/*
 * Gson response with a result code, a description and a list of chat users. It is also Parcelable,
 * so it can be passed between Android components. The Parcel constructor reads the fields back in
 * the same order writeToParcel writes them, and it rebuilds the list entries through
 * UserList.CREATOR.
 */
package co.brivenia.richmanmarket.data.model.home.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class ChatUserResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",

    @SerializedName("res_desc")
    var resDesc: String? = "",

    @SerializedName("user_list")
    var userList: List<UserList> = ArrayList(),
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, or the values land in the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(UserList.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeTypedList(userList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatUserResponseModel> = object : Parcelable.Creator<ChatUserResponseModel> {
            override fun createFromParcel(source: Parcel): ChatUserResponseModel {
                return ChatUserResponseModel(source)
            }

            override fun newArray(size: Int): Array<ChatUserResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
