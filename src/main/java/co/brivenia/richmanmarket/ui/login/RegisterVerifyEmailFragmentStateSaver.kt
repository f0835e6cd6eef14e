/*
 * Writes the fragment's dataObj into the saved-state bundle under the key DataObj and reads it
 * back from that key on restore, using a helper built with an empty bundler map.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `RegisterVerifyEmailFragment$$StateSaver`<T : RegisterVerifyEmailFragment> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, savedInstanceState: Bundle) {
        // Restore and save must keep using the same key, or the restored fragment does not get its
        // bundle back.
        target.dataObj = HELPER.getParcelable(savedInstanceState, "DataObj") as RegisterVerifyEmailFragmentBundle?
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putParcelable(outState, "DataObj", target.dataObj)
    }
}
