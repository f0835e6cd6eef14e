/*
 * Copies PackageFragment's dataObj into a Bundle under the key "DataObj" on save, and reads it
 * back on restore. The read is cast to PackageFragmentBundle, so an absent entry restores dataObj
 * as null.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.PackageFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

open class `PackageFragment$$StateSaver`<T : PackageFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle) {
        target.dataObj = HELPER.getParcelable(state, "DataObj") as PackageFragmentBundle?
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {
        /**
         * No custom bundlers are registered, so the map passed to the helper stays empty.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.PackageFragment\$\$StateSaver", BUNDLERS)
    }
}
