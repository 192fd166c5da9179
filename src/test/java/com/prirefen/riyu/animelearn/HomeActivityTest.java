/*
 * Robolectric tests of the home screen: a first launch saves a language label in the "language"
 * preferences, shows the cover and level images for that label, and the level images open the
 * basic and advanced courses. Images are compared by the resource id their drawable was created
 * from. The second test sets the JVM-wide default locale per case and clears the "first"
 * preferences so that each launch counts as a first launch.
 */
package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.prirefen.riyu.animelearn.activity.AdvancedActivity;
import com.prirefen.riyu.animelearn.activity.BasicActivity;
import com.prirefen.riyu.animelearn.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ScreenTest {

    /**
     * Reads, through Robolectric's shadow, the drawable resource id the view's image was loaded
     * from.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchStoresLanguageShowsItsImagesAndOpensCourses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("English", home.getSharedPreferences("language", Context.MODE_PRIVATE)
                .getString("language", ""));
        assertEquals(R.drawable.cover_en, imageOf(home.ivCover));
        assertEquals(R.drawable.lvlbasic_en, imageOf(home.ivBasic));
        assertEquals(R.drawable.lvladvanced_en, imageOf(home.ivAdvanced));

        home.ivBasic.performClick();
        assertEquals(BasicActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Runs what the first click queued on the main looper, such as the re-enabling of
        // debounced clicks, so the second click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        home.ivAdvanced.performClick();
        assertEquals(AdvancedActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Bundle extras = new Bundle();
        extras.putString("word", "せんせい");
        // The started intent must carry the given extras, which the next assertion reads back.
        home.openActivity(BasicActivity.class, extras);
        assertEquals("せんせい", shadowOf(home).getNextStartedActivity().getStringExtra("word"));
    }

    @Test
    public void firstLaunchTakesTheLabelOfTheDeviceLocaleAndLaterLaunchesKeepIt() {
        Locale deviceLocale = Locale.getDefault();
        // Parallel arrays indexed by i: Hong Kong gets the same traditional label and images as
        // Taiwan, and Germany falls back to English.
        Locale[] devices = {Locale.SIMPLIFIED_CHINESE, Locale.TAIWAN, new Locale("zh", "HK"), Locale.KOREA, Locale.GERMANY};
        String[] labels = {"中文简体", "中文繁體", "中文繁體", "한국의", "English"};
        int[] covers = {R.drawable.cover_sc, R.drawable.cover, R.drawable.cover, R.drawable.cover_ko, R.drawable.cover_en};
        int[] basics = {R.drawable.lvlbasic_sc, R.drawable.lvlbasic, R.drawable.lvlbasic, R.drawable.lvlbasic_kr, R.drawable.lvlbasic_en};
        try {
            for (int i = 0; i < devices.length; i++) {
                Locale.setDefault(devices[i]);
                // Without this clear, the first iteration's launch would count as the first and
                // later iterations would keep its label instead of following the device locale.
                RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE)
                        .edit().clear().commit();
                HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
                assertEquals(labels[i], home.getSharedPreferences("language", Context.MODE_PRIVATE)
                        .getString("language", ""));
                assertEquals(covers[i], imageOf(home.ivCover));
                assertEquals(basics[i], imageOf(home.ivBasic));
            }
            // Not cleared this time, so the label saved by the last, German, iteration is English:
            // the Korean locale is ignored and the English advanced image shows.
            Locale.setDefault(Locale.KOREA);
            HomeActivity later = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertEquals(R.drawable.lvladvanced_en, imageOf(later.ivAdvanced));
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(deviceLocale);
        }
    }
}
