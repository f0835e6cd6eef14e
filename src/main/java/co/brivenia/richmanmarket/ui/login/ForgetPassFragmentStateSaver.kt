/*
 * Copies the fragment's @State field dataObj to and from a Bundle as a Parcelable under the key
 * "DataObj". It works through an InjectionHelper that is named after this saver class and given an
 * empty bundler map, so no custom bundler is registered.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `ForgetPassFragment$$StateSaver`<T : ForgetPassFragment> : Injector.Object<T>() {

    override fun restore(fragment: T, bundle: Bundle) {
        fragment.dataObj = HELPER.getParcelable(bundle, "DataObj")
    }

    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putParcelable(bundle, "DataObj", fragment.dataObj)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
                "co.brivenia.richmanmarket.ui.login.ForgetPassFragment\$\$StateSaver", BUNDLERS)
    }
}
