/*
 * Copies the fragment's four @State fields into a Bundle and back through the Evernote state
 * library's InjectionHelper. save writes each field under a fixed string key and restore reads the
 * same keys back into the fragment, so each key must match in both methods.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.data.model.home.packge_description.CheckPackageResponseModel
import co.brivenia.richmanmarket.data.model.home.packge_description.PackageDescriptionResponseModel
import co.brivenia.richmanmarket.ui.home.bundle.DescriptionPackageFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.DescriptionPackageDataObject

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

/**
 * Saves and restores the [State] fields of [DescriptionPackageFragment].
 */
open class `DescriptionPackageFragment$$StateSaver`<T : DescriptionPackageFragment> : Injector.Object<T>() {

    companion object {
        /**
         * No custom bundlers are registered, so the helper handles every field with its plain
         * Parcelable get and put calls.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

        /**
         * The helper is keyed by the saver's class name, so its entries stay separate from other
         * savers that write to the same Bundle.
         */
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        target.checkPackageModel = HELPER.getParcelable(state, "CheckPackageModel")
        target.packageDescriptionModel = HELPER.getParcelable(state, "PackageDescriptionModel")
        target.dataObj = HELPER.getParcelable(state, "DataObj")
        target.storeData = HELPER.getParcelable(state, "StoreData")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "CheckPackageModel", target.checkPackageModel)
        HELPER.putParcelable(state, "PackageDescriptionModel", target.packageDescriptionModel)
        HELPER.putParcelable(state, "DataObj", target.dataObj)
        HELPER.putParcelable(state, "StoreData", target.storeData)
    }
}
