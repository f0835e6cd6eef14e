/*
 * Saves HomeFragment's dataObj into a Bundle under the key "DataObj" as a Parcelable and reads it
 * back from the same key on restore.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// Looked up by class name by the state saving library
open class `HomeFragment$$StateSaver`<T: HomeFragment> : Injector.Object<T>() {

    override fun restore(fragment: T, bundle: Bundle) {
        // Reads the same "DataObj" key that save writes, so the two strings must be changed
        // together.
        fragment.dataObj = HELPER.getParcelable<HomeFragmentBundle>(bundle, "DataObj")
    }

    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putParcelable(bundle, "DataObj", fragment.dataObj)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        /**
         * The helper is keyed by this class's own name and gets an empty bundler map, so
         * Parcelable values go through the standard bundle calls.
         */
        private val HELPER =
            InjectionHelper(
                "co.brivenia.richmanmarket.ui.home.HomeFragment\$\$StateSaver",
                BUNDLERS
            )
    }
}
