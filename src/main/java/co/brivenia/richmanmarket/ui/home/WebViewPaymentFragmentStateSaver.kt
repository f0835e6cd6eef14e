/*
 * Saves and restores WebViewPaymentFragment.dataObj as a Parcelable in the state Bundle under the
 * key "DataObj". save and restore must use the same key, or the value will not come back after
 * recreation.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `WebViewPaymentFragment$$StateSaver`<T : WebViewPaymentFragment> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.WebViewPaymentFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        target.dataObj = HELPER.getParcelable(state, "DataObj")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }
}
