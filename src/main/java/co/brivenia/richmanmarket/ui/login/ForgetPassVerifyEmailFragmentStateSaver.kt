/*
 * Saves and restores the fragment's dataObj in a Bundle under the key "DataObj" through the state
 * library's InjectionHelper. The save and restore methods are mirror operations on that single
 * key.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyEmailFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `ForgetPassVerifyEmailFragment$$StateSaver`<T: ForgetPassVerifyEmailFragment>: Injector.Object<T>() {
    companion object{
        /**
         * Empty, so no custom bundlers are used. The helper name string must match this class's
         * name.
         */
        private val BUNDLERS: Map<String, Bundler<*>>  = HashMap()
        private val HELPER: InjectionHelper  = InjectionHelper("co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailFragment\$\$StateSaver", BUNDLERS)
    }
    override fun restore(fragment: T, bundle: Bundle) {
        fragment.dataObj = (HELPER.getParcelable(bundle, "DataObj") as ForgetPassVerifyEmailFragmentBundle?)
    }

    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putParcelable(bundle, "DataObj",fragment.dataObj)
    }
}
