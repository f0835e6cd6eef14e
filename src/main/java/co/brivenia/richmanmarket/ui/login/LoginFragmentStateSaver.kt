/*
 * Saves and restores LoginFragment's dataObj through a Bundle under the key "DataObj", using one
 * shared InjectionHelper named after the fragment class; save and restore must use the same key so
 * a value written by one is read back by the other.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `LoginFragment$$StateSaver`<T : LoginFragment> : Injector.Object<T>() {


    override fun restore(target: T, state: Bundle?) {

        target.dataObj = HELPER.getParcelable(state, "DataObj") as LoginFragmentBundle?
    }

    override fun save(target: T, state: Bundle?) {

        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {


        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(LoginFragment::class.java.getName() + "$\$StateSaver", BUNDLERS)
    }
}
