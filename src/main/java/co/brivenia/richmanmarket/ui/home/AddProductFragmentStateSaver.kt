/*
 * Copies AddProductFragment's three State fields into the saved Bundle under the keys DataObj,
 * StoredData and Current, and copies them back on restore. Save and restore must use the same
 * keys.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.AddProductFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.AddProductFragmentDataObject

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `AddProductFragment$$StateSaver`<T : AddProductFragment> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle) {
        target.dataObj = HELPER.getParcelable<AddProductFragmentBundle>(state, "DataObj")
        target.storedData = HELPER.getParcelable<AddProductFragmentDataObject>(state, "StoredData")
        target.current = HELPER.getString(state, "Current")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
        HELPER.putParcelable(state, "StoredData", target.storedData)
        HELPER.putString(state, "Current", target.current)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * With an empty bundler map, all three fields go through the helper's plain Parcelable and
         * String methods.
         */
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.AddProductFragment\$\$StateSaver", BUNDLERS)
    }
}
