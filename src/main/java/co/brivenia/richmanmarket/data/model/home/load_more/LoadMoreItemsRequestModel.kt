/*
 * Gson request listing item ids already held plus a sub-category id, and it can also be passed in
 * a Parcel. The Parcel constructor reads back the list, then the string, in the same order
 * writeToParcel writes them.
 */
package co.brivenia.richmanmarket.data.model.home.load_more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoadMoreItemsRequestModel(
	@SerializedName("item_id_array")
	var itemIdArray: MutableList<Int> = mutableListOf(),
	@SerializedName("sub_category_Id")
	var subCategoryId: String = "",
) : Parcelable {
	constructor(source: Parcel) : this(
		mutableListOf<Int>().apply {
			// The cast lets readList fill the Int list, and the element values are unmarshalled
			// with Int's class loader.
			source.readList(this as MutableList<Any?>, Int::class.java.classLoader)
		},
		source.readString()!!
	) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeList(itemIdArray as MutableList<Any?>)
		dest.writeString(subCategoryId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LoadMoreItemsRequestModel> = object : Parcelable.Creator<LoadMoreItemsRequestModel> {
			override fun createFromParcel(source: Parcel): LoadMoreItemsRequestModel {
				return LoadMoreItemsRequestModel(source)
			}

			override fun newArray(size: Int): Array<LoadMoreItemsRequestModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
