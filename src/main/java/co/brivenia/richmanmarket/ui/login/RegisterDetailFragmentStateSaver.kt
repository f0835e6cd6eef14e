/*
 * Saves and restores RegisterDetailFragment's two @State fields, dataObj and storedData, as
 * parcelables under the keys DataObj and StoredData. The keys written in save must match those
 * read in restore. Both functions use !! on the target, so a null target throws.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.`object`.RegisterDetailFragmentDataObject

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

/**
 * State saver for RegisterDetailFragment, looked up by name by the state library.
 */
open class `RegisterDetailFragment$$StateSaver`<T : RegisterDetailFragment> : Injector.Object<T>() {
    override fun restore(target: T?, savedInstanceState: Bundle?) {
        target!!.dataObj = HELPER.getParcelable<RegisterDetailFragmentBundle>(savedInstanceState, "DataObj")
        target.storedData = HELPER.getParcelable<RegisterDetailFragmentDataObject>(savedInstanceState, "StoredData")
    }

    override fun save(target: T?, outState: Bundle?) {
        HELPER.putParcelable(outState, "DataObj", target!!.dataObj)
        HELPER.putParcelable(outState, "StoredData", target.storedData)
    }

    companion object {
        /**
         * Holds no custom bundlers, so both fields use the plain parcelable path.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
            "co.brivenia.richmanmarket.ui.login.RegisterDetailFragment\$\$StateSaver",
            BUNDLERS)
    }
}
