/*
 * Describes one picture of an item by picture id, url and owning item id. ItemDetail keeps a list
 * of these and parcels them through writeTypedList and CREATOR.
 */
package co.brivenia.richmanmarket.data.model.home.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemsImage (

	@SerializedName("PictureId") var pictureId : Int? = 0,
	@SerializedName("url") var url : String? = "",
	@SerializedName("ItemsId") var itemsId : Int? = 0
) : Parcelable {
	/**
	 * Reads pictureId, url and itemsId back in the order writeToParcel wrote them; the Ints use
	 * readValue so a null survives the round trip.
	 */
	constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(pictureId)
        dest.writeString(url)
        dest.writeValue(itemsId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ItemsImage> = object : Parcelable.Creator<ItemsImage> {
			override fun createFromParcel(source: Parcel): ItemsImage {
				return ItemsImage(source)
			}

			// Returns an all-null array of the requested size for the framework to fill.
			override fun newArray(size: Int): Array<ItemsImage?> {
				return arrayOfNulls(size)
			}
		}
	}
}
