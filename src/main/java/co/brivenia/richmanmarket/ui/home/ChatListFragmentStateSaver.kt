/*
 * Writes ChatListFragment.dataObj into a Bundle under the key "DataObj" and reads it back, casting
 * it to ChatListFragmentBundle. A missing entry restores as null.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import co.brivenia.richmanmarket.ui.home.bundle.ChatListFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `ChatListFragment$$StateSaver`<T : ChatListFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle) {
        val helper = HELPER
        target.dataObj = helper.getParcelable(state, "DataObj") as ChatListFragmentBundle?
    }

    override fun save(target: T, state: Bundle) {
        val helper = HELPER
        helper.putParcelable(state, "DataObj", target.dataObj)
    }

    companion object {

        /**
         * Stays empty, so no custom bundlers are registered with the helper.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.ChatListFragment\$\$StateSaver",
                BUNDLERS)
    }
}
