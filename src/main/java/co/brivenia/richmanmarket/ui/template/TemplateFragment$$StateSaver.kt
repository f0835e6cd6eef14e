/*
 * Copies TemplateFragment's dataObj into a Bundle and back through the state library's
 * InjectionHelper.
 */
package co.brivenia.richmanmarket.ui.template

import android.os.Bundle
import co.brivenia.richmanmarket.ui.template.bundle.TemplateFragmentBundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

/**
 * Takes care of saving and restoring the ui state in [co.brivenia.richmanmarket.ui.template.TemplateFragment].
 * */
open class `TemplateFragment$$StateSaver`<T : TemplateFragment> : Injector.Object<T>() {

    companion object {

        /**
         * No custom bundlers are registered, so the Parcelable goes through the helper's plain
         * putParcelable and getParcelable.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.template.TemplateFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(fragment: T, bundle: Bundle) {
        // The "DataObj" key must match the one used in restore, or the restored value will be
        // null.
        HELPER.putParcelable(bundle, "DataObj", fragment.dataObj)
    }

    override fun restore(fragment: T, bundle: Bundle) {
        fragment.dataObj = HELPER.getParcelable<TemplateFragmentBundle>(bundle, "DataObj")
    }

}
