/*
 * Writes ProductDetailFragment's dataObj into a Bundle under "DataObj" and reads it back into the
 * field through the state library's InjectionHelper. save and restore must share that key, or the
 * restored field comes back null.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import co.brivenia.richmanmarket.ui.home.bundle.ProductDetailFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `ProductDetailFragment$$StateSaver`<T : ProductDetailFragment> : Injector.Object<T>() {
    public override fun save(target: T, state: Bundle): Unit {
        HELPER.putParcelable(state, "DataObj", target.dataObj)
    }

    public override fun restore(target: T, state: Bundle): Unit {
        target.dataObj = HELPER.getParcelable(state, "DataObj") as ProductDetailFragmentBundle?
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.ProductDetailFragment\$\$StateSaver", BUNDLERS)
    }
}
