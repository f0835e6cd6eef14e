/*
 * Writes the fragment's dataObj into the saved-state Bundle under the key "DataObj" and reads it
 * back on restore, through the State library's InjectionHelper. Only dataObj is carried across
 * recreation.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import co.brivenia.richmanmarket.ui.home.bundle.AccountFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

/**
 * Saves and restores the state of [AccountFragment].
 *
 * @see com.evernote.android.state.State
 *
 * @see Bundler
 */
class `AccountFragment$$StateSaver`<T : AccountFragment> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle?) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    override fun restore(target: T, state: Bundle?) {
        // The nullable cast lets a missing entry restore dataObj as null.
        target.dataObj = HELPER.getParcelable(state, "DataObj") as AccountFragmentBundle?
    }

    companion object {
        /**
         * Empty map: no custom Bundler is registered for any field.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.AccountFragment\$\$StateSaver", BUNDLERS)
    }
}
