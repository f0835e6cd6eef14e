/*
 * Saves the fragment's dataObj into the instance-state Bundle under the key "DataObj" and reads it
 * back when the state is restored, so dataObj survives the fragment being recreated.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.PackageListFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// The state library finds this class by the name "<Target>$$StateSaver".
class `PackageListFragment$$StateSaver`<T : PackageListFragment> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle) {
        // The cast is to a nullable type, so a stored null comes back as null instead of failing
        // the cast.
        target.dataObj = HELPER.getParcelable(state, "DataObj") as PackageListFragmentBundle?
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.PackageListFragment\$\$StateSaver", BUNDLERS)
    }
}
