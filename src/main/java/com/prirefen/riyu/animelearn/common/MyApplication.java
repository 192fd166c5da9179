/*
 * At startup, stores the application context in a static field and reapplies the language the user
 * chose, saved under the key "language" in the "language" preferences. The saved label is compared
 * with the device's default locale, and changeLanguage() runs only when the two differ. It updates
 * the configuration of the app's resources in place.
 */
package com.prirefen.riyu.animelearn.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, and set once per process.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        SharedPreferences sp = getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
        // The empty default matches no case, so with nothing saved the device language is kept.
        String selectedLanguage = sp.getString("language", "");
        // Lowercased so that, for example, a device locale of zh_TW becomes "zh_tw" and matches
        // the literals below.
        String language = Locale.getDefault().toString().toLowerCase();

        switch (selectedLanguage){
            case "中文繁體":
                // Example: a saved "中文繁體" on a zh_CN device gives "zh_cn", which is neither zh_tw
                // nor zh_hk, so traditional Chinese is applied.
                if (!"zh_tw".equals(language) && !"zh_hk".equals(language)){
                    changeLanguage("中文繁體");
                }
                break;
            case "中文简体":
                if (!"zh_cn".equals(language)){
                    changeLanguage("中文简体");
                }
                break;
            case "한국의":
                if (!"ko_kr".equals(language)){
                    changeLanguage("한국의");
                }
                break;
            case "English":
                // English is forced only over the four Chinese and Korean locales listed; on any
                // other device locale, such as French, the device setting stays.
                if ("zh_tw".equals(language) || "zh_hk".equals(language)
                        || "zh_cn".equals(language) || "ko_kr".equals(language)){
                    changeLanguage("English");
                }
                break;
            default:
                break;
        }
    }

    public final void changeLanguage(String language) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // API 17 and later set the locale through setLocale(), while older versions write the
        // public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (language){
                case "中文繁體":
                    config.setLocale(Locale.TRADITIONAL_CHINESE);
                    break;
                case "中文简体":
                    config.setLocale(Locale.SIMPLIFIED_CHINESE);
                    break;
                case "한국의":
                    config.setLocale(Locale.KOREA);
                    break;
                case "English":
                    config.setLocale(Locale.ENGLISH);
                    break;
                // An unknown label leaves the locale untouched, though the configuration is still
                // pushed below.
                default:
                    break;
            }
        }else {
            switch (language){
                case "中文繁體":
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case "中文简体":
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "한국의":
                    config.locale = Locale.KOREA;
                    break;
                case "English":
                    config.locale = Locale.ENGLISH;
                    break;
                default:
                    break;
            }
        }
        // Pushes the edited configuration back into the app's resources, which later resource
        // lookups then use.
        resources.updateConfiguration(config, dm);
    }
}
