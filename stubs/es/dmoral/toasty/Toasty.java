/*
 * Stand-in for Toasty (es.dmoral.toasty), not served here.
 * info() makes a plain android.widget.Toast with the message; the caller shows it.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
