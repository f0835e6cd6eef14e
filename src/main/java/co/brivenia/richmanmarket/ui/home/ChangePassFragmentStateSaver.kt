/*
 * Copies ChangePassFragment.dataObj to and from a Bundle through the Android-State
 * InjectionHelper. save and restore both use the key "DataObj", so a saved value is read back into
 * the same field.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

/**
 * State saver for [ChangePassFragment].
 */
class `ChangePassFragment$$StateSaver`<T : ChangePassFragment> : Injector.Object<T>() {

    override fun restore(fragment: T, bundle: Bundle) {
        // A missing entry casts to null, which leaves dataObj null.
        fragment.dataObj = HELPER.getParcelable(bundle, "DataObj") as ChangePassFragmentBundle?
    }

    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putParcelable(bundle, "DataObj", fragment.dataObj)
    }

    companion object {
        /**
         * Empty, so no custom bundlers are registered for any field.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.ChangePassFragment\$\$StateSaver", BUNDLERS)
    }
}
