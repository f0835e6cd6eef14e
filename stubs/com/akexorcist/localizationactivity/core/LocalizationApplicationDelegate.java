/*
 * Stand-in for LocalizationActivity's LocalizationApplicationDelegate
 * (com.akexorcist.localizationactivity.core), not served here: puts the application's contexts
 * into the language kept by LanguageSetting.
 */
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;

public class LocalizationApplicationDelegate {
    public LocalizationApplicationDelegate(Application application) {
    }

    public Context attachBaseContext(Context base) {
        return LanguageSetting.apply(base);
    }

    public Context getApplicationContext(Context applicationContext) {
        return LanguageSetting.apply(applicationContext);
    }

    /** A configuration change resets the locale, so the kept one is put back. */
    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context);
    }
}
