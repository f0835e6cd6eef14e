/*
 * Saves AnnouncementFragment's dataObj field into a Bundle under the key "DataObj" and reads it
 * back into the same field, passing both operations through an InjectionHelper.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.AnnouncementFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

open class `AnnouncementFragment$$StateSaver`<T : AnnouncementFragment> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    override fun restore(target: T, state: Bundle) {
        // The cast is to a nullable type, so a stored null restores as null.
        target.dataObj = HELPER.getParcelable(state, "DataObj") as AnnouncementFragmentBundle?
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper is built with an empty bundler map, keyed by this saver's class name.
         */
        private val HELPER: InjectionHelper = InjectionHelper(
                "co.brivenia.richmanmarket.ui.home.AnnouncementFragment\$\$StateSaver", BUNDLERS)
    }

}
