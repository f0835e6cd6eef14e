/*
 * Generated state saver that writes the fragment's dataObj into a Bundle under the key "DataObj"
 * on save and reads it back on restore, so the contact bundle survives instance-state recreation.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.ContactUsFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `ContactUsFragment$$StateSaver`<T : ContactUsFragment> : Injector.Object<T>() {

    companion object  {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.ContactUsFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, source: Bundle?) {
        target.dataObj = HELPER.getParcelable(source, "DataObj") as ContactUsFragmentBundle?
    }

    override fun save(target: T, outState: Bundle?) {
        // Uses the same "DataObj" key as restore; changing one key without the other loses the
        // value.
        HELPER.putParcelable(outState, "DataObj", target.dataObj)
    }

}
