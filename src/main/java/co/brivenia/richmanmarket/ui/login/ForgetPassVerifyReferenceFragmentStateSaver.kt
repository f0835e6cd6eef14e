/*
 * Saves and restores the fragment's dataObj through the android-state library. save writes it into
 * the Bundle under the key "DataObj", and restore reads the same key back. The value is cast to
 * the nullable bundle type, so a missing entry leaves dataObj null.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `ForgetPassVerifyReferenceFragment$$StateSaver`<T : ForgetPassVerifyReferenceFragment> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle?) {
        target.dataObj = HELPER.getParcelable(state
                , "DataObj") as ForgetPassVerifyRefenceFragmentBundle?
    }

    override fun save(target: T, state: Bundle?) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(ForgetPassVerifyReferenceFragment::class.java.name + "\$\$StateSaver"
                , BUNDLERS)
    }
}
