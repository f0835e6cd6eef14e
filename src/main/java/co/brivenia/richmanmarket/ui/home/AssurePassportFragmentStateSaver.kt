/*
 * Saves the fragment's two @State fields, dataObj and storedData, as parcelables in the
 * instance-state Bundle and restores them from it.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.AssurePassportFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.AssurePassportFragmentDataObject

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `AssurePassportFragment$$StateSaver`<T : AssurePassportFragment> : Injector.Object<T>() {

  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val HELPER = InjectionHelper("co.brivenia.richmanmarket.ui.home.AssurePassportFragment\$\$StateSaver", BUNDLERS)
  }

  override fun restore(target: T, inState: Bundle) {
    target.dataObj = HELPER.getParcelable(inState, "DataObj") as AssurePassportFragmentBundle?
    target.storedData = HELPER.getParcelable(inState, "StoredData") as AssurePassportFragmentDataObject?
  }

  /**
   * These keys must match those read in restore, or that field comes back null.
   */
  override fun save(target: T, outState: Bundle) {
    HELPER.putParcelable(outState, "DataObj", target.dataObj)
    HELPER.putParcelable(outState, "StoredData", target.storedData)
  }

}
