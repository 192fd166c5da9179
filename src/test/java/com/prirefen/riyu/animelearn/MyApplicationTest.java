/*
 * Tests that restarting the application applies the language label saved in the "language"
 * preferences to the resources' locale.
 */
package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prirefen.riyu.animelearn.common.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Captured when JUnit builds the instance for each test, so it is the locale from before that
     * test changed it.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    /** Starts the application again with this saved language and returns its locale. */
    private static Locale startWith(String savedLanguage) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putString("language", savedLanguage).commit();
        // Runs onCreate again on the existing application so it reads the label just committed.
        app.onCreate();
        return app.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void startAppliesTheSavedLanguageWhereTheDeviceDiffers() {
        Locale.setDefault(Locale.US);
        // English on an English device, and no saved language, leave the device's locale
        assertEquals(Locale.US, startWith("English"));
        assertEquals(Locale.US, startWith(""));
        assertEquals(Locale.TRADITIONAL_CHINESE, startWith("中文繁體"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, startWith("中文简体"));
        assertEquals(Locale.KOREA, startWith("한국의"));

        // On a Korean device English is applied as the language-only Locale.ENGLISH, not the US
        // locale that was left in place earlier.
        Locale.setDefault(Locale.KOREA);
        assertEquals(Locale.ENGLISH, startWith("English"));
    }
}
