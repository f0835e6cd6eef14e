/*
 * Writes VideoFragment's stopPosition into the Bundle under the key StopPosition on save, and
 * reads it back into the field on restore, through the state library's injection helper.
 */
package co.brivenia.richmanmarket.ui.intro

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

open class `VideoFragment$$StateSaver`<T : VideoFragment> : Injector.Object<T>() {
    override fun save(target: T, outState: Bundle) {
        HELPER.putInt(outState, "StopPosition", target.stopPosition)

    }

    override fun restore(target: T, savedState: Bundle) {
        target.stopPosition = HELPER.getInt(savedState, "StopPosition")

    }

    companion object {

        /**
         * Stays empty, since the single int field is handled directly by putInt and getInt.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "co.brivenia.richmanmarket.ui.intro.VideoFragment\$\$StateSaver",
            BUNDLERS
        )
    }
}
