package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.prirefen.riyu.animelearn.activity.AdvancedActivity;
import com.prirefen.riyu.animelearn.activity.BasicActivity;
import com.prirefen.riyu.animelearn.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        home.ivAdvanced.performClick();
        assertEquals(AdvancedActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
