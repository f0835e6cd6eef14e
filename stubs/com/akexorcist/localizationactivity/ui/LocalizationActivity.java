/*
 * Stand-in for LocalizationActivity (com.akexorcist.localizationactivity.ui), not served here:
 * an AppCompatActivity shown in the language kept by LanguageSetting.
 */
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

public class LocalizationActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.apply(newBase));
    }

    /** Keeps language unless one is kept already, and puts this activity into the kept one. */
    public void setDefaultLanguage(String language) {
        LanguageSetting.setDefaultLanguage(this, language);
        if (LanguageSetting.differs(this)) {
            onBeforeLocaleChanged();
            LanguageSetting.apply(this);
            onAfterLocaleChanged();
        }
    }

    public void onBeforeLocaleChanged() {
    }

    public void onAfterLocaleChanged() {
    }
}
