/*
 * Keyboard helpers for an activity. checkOutsideEditText is handed each touch event and calls
 * hideKeyboard when a press lands outside the focused text field.
 */
package co.brivenia.richmanmarket.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object Utils {

    /**
     * A touch that starts outside the focused EditText takes the focus away and hides the
     * keyboard.
     */
    fun checkOutsideEditText(activity: Activity, ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        // Only a focused EditText counts. Any other focused view, or no focus at all, leaves the
        // touch alone.
        val focused = activity.currentFocus as? EditText ?: return
        val rect = Rect()
        focused.getGlobalVisibleRect(rect)
        // Raw coordinates are screen-based, as the global visible rect is. For example, a press at
        // y 900 against a field spanning y 100 to 180 falls outside.
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            focused.clearFocus()
            hideKeyboard(activity)
        }
    }

    fun hideKeyboard(activity: Activity) {
        // After clearFocus there may be no focused view, so the decor view's window token is used
        // and the keyboard still hides.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
