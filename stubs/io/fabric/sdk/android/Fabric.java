/*
 * Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting platform Crashlytics runs on, which
 * can't be had here. with() starts it once per process, logging the kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric instance;

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
            for (Kit kit : kits) Log.i("Fabric", context.getPackageName() + " started " + kit.getClass().getName());
        }
        return instance;
    }
}
