/*
 * Bundles an optional country response and an optional inquiry-profile response into one
 * Parcelable so both can travel together, for example between Android components. The Parcel
 * constructor and writeToParcel must stay mirror images: each nested object is written and read
 * back in the same fixed order, country first and profile second.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile

import android.os.Parcel
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.model.menu.list.CountryResponseModel
import kotlin.jvm.JvmField

data class MultiCountryGetInquiryProfileWrapperModel(
    var listResponseCountry: CountryResponseModel? = null,
    var inquiryProfileModel: InquiryProfileResponseModel? = null
) : Parcelable {
    /**
     * Reads positionally in the order writeToParcel writes. The nested type's class loader lets
     * the framework rebuild the concrete class. A field that was null when written comes back as
     * null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<CountryResponseModel>(CountryResponseModel::class.java.classLoader),
        source.readParcelable<InquiryProfileResponseModel>(InquiryProfileResponseModel::class.java.classLoader)
    )

    /**
     * Nested objects are written with flags 0 rather than the incoming flags. Adding, removing or
     * swapping a line here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(listResponseCountry, 0)
        writeParcelable(inquiryProfileModel, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiCountryGetInquiryProfileWrapperModel> =
            object : Parcelable.Creator<MultiCountryGetInquiryProfileWrapperModel> {
                override fun createFromParcel(source: Parcel): MultiCountryGetInquiryProfileWrapperModel =
                    MultiCountryGetInquiryProfileWrapperModel(source)

                override fun newArray(size: Int): Array<MultiCountryGetInquiryProfileWrapperModel?> =
                    arrayOfNulls(size)
            }
    }
}
