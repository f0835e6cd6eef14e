/*
 * Shows the counter carried by a received broadcast as the launcher icon badge using
 * ShortcutBadger.
 */
package co.brivenia.richmanmarket.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.brivenia.richmanmarket.utils.Constants

import me.leolin.shortcutbadger.ShortcutBadger

class BootReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        val countChat = intent!!.getIntExtra(Constants.COUNTER, 0);
        // A missing counter reads as 0, so a missing, zero or negative count clears the badge.
        if (countChat > 0) {
            ShortcutBadger.applyCount(context, countChat)
        } else {
            ShortcutBadger.removeCount(context)
        }

    }
}
