/*
 * Part of the stand-in for LocalizationActivity (com.akexorcist.localizationactivity), not served
 * here: keeps the app's language in SharedPreferences and applies it to a context's resources.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageSetting {
    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private LanguageSetting() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps language as the app's language unless one is already kept. */
    public static void setDefaultLanguage(Context context, String language) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_LANGUAGE)) prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The kept language, or the system's when none is kept. */
    public static Locale getLanguage(Context context) {
        String language = prefs(context).getString(KEY_LANGUAGE, null);
        return language == null ? Locale.getDefault() : new Locale(language);
    }

    /** True when the context's resources are not yet in the kept language. */
    public static boolean differs(Context context) {
        return !getLanguage(context).equals(context.getResources().getConfiguration().locale);
    }

    /** Puts the context's resources into the kept language and returns the context. */
    @SuppressWarnings("deprecation")
    public static Context apply(Context context) {
        if (!differs(context)) return context;
        Locale locale = getLanguage(context);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
