/*
 * Saves and restores the fragment's two @State fields, dataObj and storedData, as Parcelables in a
 * Bundle under the keys DataObj and StoredData.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle

import co.brivenia.richmanmarket.ui.home.bundle.EditProfileFragmentBundle
import co.brivenia.richmanmarket.ui.home.`object`.EditProfileFragmentDataObject

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

// Looked up by name by the state library, so the class name must stay as is
class `EditProfileFragment$$StateSaver`<T : EditProfileFragment>:Injector.Object<T>() {

	companion object {
		private val BUNDLERS = HashMap<String, Bundler<*>>()

		private val HELPER=InjectionHelper("co.brivenia.richmanmarket.ui.home.EditProfileFragment\$\$StateSaver", BUNDLERS)
	}

    override fun restore(target:T, state:Bundle) {
        // Restore must read the same key strings that save writes, or the values are lost on
        // recreation.
        target.dataObj=HELPER.getParcelable(state, "DataObj") as EditProfileFragmentBundle?
	    target.storedData=HELPER.getParcelable(state, "StoredData") as EditProfileFragmentDataObject?
	}
	
	override fun save(target:T, state:Bundle) {
		HELPER.putParcelable(state,"DataObj",target.dataObj)
		HELPER.putParcelable(state,"StoredData",target.storedData)
	}
	
}
