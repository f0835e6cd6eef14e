/*
 * Writes FavoriteFragment's two @State fields into a Bundle as Parcelables and reads them back,
 * through the state library's InjectionHelper. save and restore must use the same keys. A mismatch
 * would restore null without any error. BUNDLERS is empty, so no custom Bundler takes part.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.ui.home.bundle.FavoriteFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

class `FavoriteFragment$$StateSaver`<T : FavoriteFragment>  : Injector.Object<T>() {

    override fun restore(fragment: T, bundle: Bundle?) {
        fragment.favoriteDataModel = HELPER.getParcelable(bundle, "FavoriteDataModel") as ListsProductResponseModel?
        fragment.dataObj = HELPER.getParcelable(bundle, "DataObj") as FavoriteFragmentBundle?
    }

    override fun save(fragment: T, bundle: Bundle?) {
        HELPER.putParcelable(bundle, "FavoriteDataModel", fragment.favoriteDataModel)
        HELPER.putParcelable(bundle, "DataObj", fragment.dataObj)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.FavoriteFragment\$\$StateSaver", BUNDLERS)
    }
}
