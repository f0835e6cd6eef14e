/*
 * Copies PackageSummaryFragment's dataObj into a Bundle and back under the key "DataObj", using an
 * InjectionHelper for the Bundle calls.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import co.brivenia.richmanmarket.ui.home.bundle.PackageSummaryFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

@Suppress("unchecked_cast", "UNUSED_PARAMETER")
class `PackageSummaryFragment$$StateSaver`<T : PackageSummaryFragment> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle) {
        target.dataObj = HELPER.getParcelable(state, "DataObj") as PackageSummaryFragmentBundle?
    }

    override fun save(target: T, state: Bundle) {
        // This key must match the one read in restore.
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {

        private val HELPER: InjectionHelper
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        init {
            // The helper is built with this class's full name and an empty bundler map, so no
            // custom Bundlers are registered.
            HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.PackageSummaryFragment\$\$StateSaver", BUNDLERS)
        }
    }
}
