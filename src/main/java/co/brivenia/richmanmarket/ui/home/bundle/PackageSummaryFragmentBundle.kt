package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.confirm.ConfirmPackagesResponseModel

data class PackageSummaryFragmentBundle(
    var dataConfirmPackagesModel: ConfirmPackagesResponseModel? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readParcelable<ConfirmPackagesResponseModel>(ConfirmPackagesResponseModel::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(dataConfirmPackagesModel, 0)
    }

    companion object {
        fun newInstance(data: ConfirmPackagesResponseModel): PackageSummaryFragmentBundle =
            PackageSummaryFragmentBundle(data)

        @JvmField
        val CREATOR: Parcelable.Creator<PackageSummaryFragmentBundle> = object : Parcelable.Creator<PackageSummaryFragmentBundle> {
            override fun createFromParcel(source: Parcel): PackageSummaryFragmentBundle = PackageSummaryFragmentBundle(source)
            override fun newArray(size: Int): Array<PackageSummaryFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
