/*
 * Wraps a single BuyPackagesResponseModel in a Parcelable so it can travel as one screen argument.
 * writeToParcel and the Parcel constructor move only that field, and CREATOR links the constructor
 * to the framework.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.buy_package.BuyPackagesResponseModel

data class WebViewPaymentFragmentBundle(
    var dataModelBuyPackagesResponse: BuyPackagesResponseModel? = null
) : Parcelable {

    /**
     * Passing BuyPackagesResponseModel's class loader lets readParcelable locate that type's
     * CREATOR when it rebuilds the nested object.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<BuyPackagesResponseModel>(
            BuyPackagesResponseModel::class.java.classLoader
        )
    ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(dataModelBuyPackagesResponse, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewPaymentFragmentBundle> = object : Parcelable.Creator<WebViewPaymentFragmentBundle> {
            override fun createFromParcel(source: Parcel): WebViewPaymentFragmentBundle = WebViewPaymentFragmentBundle(source)
            override fun newArray(size: Int): Array<WebViewPaymentFragmentBundle?> = arrayOfNulls(size)
        }
    }

}
