/*
 * Holds one marketplace item's details, mapped from JSON keys by Gson through the SerializedName
 * annotations, and implements Parcelable so an instance can travel inside an Intent or Bundle.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. The nested pictures are parcelled through ItemsImage.CREATOR. The read order
 * and the write order must stay identical.
 */
package co.brivenia.richmanmarket.data.model.home.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemDetail (

	@SerializedName("CategoryId") var categoryId : Int? = 0,
	@SerializedName("SubCategoryId") var subCategoryId : String? = "",
	@SerializedName("ItemsId") var itemsId : Int? = 0,
	@SerializedName("ItemsName") var itemsName : String? = "",
	@SerializedName("ItemsDesc") var itemsDesc : String? = "",
	@SerializedName("UserId") var userId : String? = "",
	@SerializedName("Fullname") var fullname : String? = "",
	@SerializedName("Email") var email : String? = "",
	@SerializedName("PhoneNo") var phoneNo : String? = "",
	@SerializedName("Country") var country : String? = "",
	@SerializedName("ItemsStatus") var itemsStatus : String? = "",
	@SerializedName("Price") var price : Int? = 0,
    @SerializedName("images_url") var imagesUrl: String? = "",
	@SerializedName("ItemsImage") var itemsImage : List<ItemsImage> = ArrayList()
): Parcelable {
	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. The Int fields come
	 * back through readValue as boxed values that may be null, and the picture list is rebuilt
	 * with ItemsImage.CREATOR.
	 */
	constructor(source: Parcel) : this(
	    source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createTypedArrayList(ItemsImage.CREATOR)
    ) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used for every Int field instead of writeInt, so a null Int still reads
        // back as null.
        dest.writeValue(categoryId)
        dest.writeString(subCategoryId)
        dest.writeValue(itemsId)
        dest.writeString(itemsName)
        dest.writeString(itemsDesc)
        dest.writeString(userId)
        dest.writeString(fullname)
        dest.writeString(email)
        dest.writeString(phoneNo)
        dest.writeString(country)
        dest.writeString(itemsStatus)
        dest.writeValue(price)
        dest.writeString(imagesUrl)
        // The list is written last, so any new field must go at the same position in both
        // writeToParcel and the Parcel constructor.
        dest.writeTypedList(itemsImage)
	}

	/**
	 * Zero means no file descriptors or other special objects are packed into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android looks up by name when it
		 * unparcels the class.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ItemDetail> = object : Parcelable.Creator<ItemDetail> {
			override fun createFromParcel(source: Parcel): ItemDetail {
				return ItemDetail(source)
			}

			override fun newArray(size: Int): Array<ItemDetail?> {
				return arrayOfNulls(size)
			}
		}
	}
}
