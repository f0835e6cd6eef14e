/*
 * State saver, written in the naming form the Android-State library looks up, that saves and
 * restores the @State field dataObj of ConditionFragment. It keeps the field in the Bundle as a
 * Parcelable under the key "DataObj", and restore must use the same key that save writes.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `ConditionFragment$$StateSaver`<T:ConditionFragment>: Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The string must match this class's binary name.
         */
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.login.ConditionFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        target.dataObj = HELPER.getParcelable(state, "DataObj") as ConditionFragmentBundle?
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }
}
