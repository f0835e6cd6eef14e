/*
 * Copies the fragment's two @State fields, listProductModel and dataObj, to and from a Bundle as
 * parcelables under fixed keys.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

// Saves and restores the @State fields of SubMenuFragment; looked up by class name.
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class `SubMenuFragment$$StateSaver`<T : SubMenuFragment> : Injector.Object<T>() {
  override fun restore(target: T, state: Bundle) {
    // Reads the same keys that save writes and casts them back to the fields' types.
    val object1: Any? = HELPER.getParcelable(state, "ListProductModel")
    target.listProductModel = object1 as ListsProductResponseModel?
    val object2: Any? = HELPER.getParcelable(state, "DataObj")
    target.dataObj = object2 as SubMenuFragmentBundle?
  }

  /**
   * Key names must match those used in restore, or the values come back as null.
   */
  override fun save(target: T, state: Bundle) {
    HELPER.putParcelable(state, "ListProductModel", target.listProductModel)
    HELPER.putParcelable(state, "DataObj", target.dataObj)
  }

  companion object {
    /**
     * No bundlers are registered, so only the plain parcelable methods of the helper are used.
     */
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

    private val HELPER: InjectionHelper
    init {
      // The helper is created once for the class, with the saver's own class name and the empty
      // bundler map.
      HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.SubMenuFragment\$\$StateSaver", BUNDLERS)
    }
  }
}
