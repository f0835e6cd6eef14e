/*
 * Copies NotificationListFragment's two @State fields into a Bundle on save and back onto the
 * fragment on restore. Both methods use the same string keys, "ForChatDao" and "DataObj".
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.data.model.home.chat.detail.ForChatResponseModel
import co.brivenia.richmanmarket.ui.home.bundle.NotificationListFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `NotificationListFragment$$StateSaver`<T : NotificationListFragment> : Injector.Object<T>() {

    override fun restore(fragment: T, savedInstanceState: Bundle) {
        fragment.forChatDao = HELPER.getParcelable(savedInstanceState, "ForChatDao") as ForChatResponseModel?
        fragment.dataObj = HELPER.getParcelable(savedInstanceState, "DataObj") as NotificationListFragmentBundle?
    }

    /**
     * Writes both fields even when they are null; the keys must stay the same as the ones restore
     * reads.
     */
    override fun save(fragment: T, outState: Bundle) {
        HELPER.putParcelable(outState, "ForChatDao", fragment.forChatDao)
        HELPER.putParcelable(outState, "DataObj", fragment.dataObj)
    }

    companion object {
        /**
         * Empty, so no custom Bundler is registered and both fields use plain parcelable storage.
         */
        private val BUNDLERS = HashMap<String, Bundler<out Any?>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.NotificationListFragment\$\$StateSaver", BUNDLERS)
    }
}
