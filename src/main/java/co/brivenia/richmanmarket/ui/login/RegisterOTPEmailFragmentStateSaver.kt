/*
 * Copies the fragment's dataObj and countResend into the outgoing Bundle on save and back out on
 * restore. It uses the keys DataObj and CountResend, so save and restore must keep the same names
 * and types for each field.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `RegisterOTPEmailFragment$$StateSaver`<T : RegisterOTPEmailFragment> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.login.RegisterOTPEmailFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, source: Bundle) {
        target.dataObj = HELPER.getParcelable(source, "DataObj")
        target.countResend = HELPER.getInt(source, "CountResend")
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putParcelable(outState, "DataObj", target.dataObj)
        HELPER.putInt(outState, "CountResend", target.countResend)
    }
}
