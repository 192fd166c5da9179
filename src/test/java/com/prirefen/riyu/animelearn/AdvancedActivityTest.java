/*
 * Robolectric test of the animelearn advanced screen: it checks the four sentences from the asset,
 * the title icons, and the banner close control with its 45 s timer.
 */
package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirefen.riyu.animelearn.activity.AdvancedActivity;
import com.prirefen.riyu.animelearn.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdvancedActivityTest extends ScreenTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAssetsSentencesAndTitleIconsNavigate() {
        AdvancedActivity advanced = Robolectric.buildActivity(AdvancedActivity.class).setup().get();
        idle();
        // The asset is parsed on another thread and handed back to the main looper; idling plus
        // 100 ms more lets that result be bound before any row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(4, advanced.rvMiddleList.getAdapter().getItemCount());
        View first = advanced.rvMiddleList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一緒に行こう", text(first, R.id.textViewBigJapanese));
        assertEquals("issho ni ikou", text(first, R.id.textViewPronunciation));
        assertEquals("Let's go together.", text(first, R.id.textViewComment));
        assertEquals("仲間を信じろ", text(row(advanced.rvMiddleList, 3), R.id.textViewBigJapanese));
        // No banner loads under the test runner, so the failure listener has already hidden
        // vClear.
        assertEquals(View.GONE, advanced.vClear.getVisibility());

        advanced.titleRightIv.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(advanced).getNextStartedActivity().getComponent().getClassName());
        idle();
        // performClick runs the handler even though vClear is GONE. The banner goes away, and the
        // looper clock must then pass the full 45 s before it returns.
        advanced.vClear.performClick();
        assertEquals(View.GONE, advanced.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(View.VISIBLE, advanced.adView.getVisibility());
        idle();
        advanced.titleLeftIv.performClick();
        assertTrue(advanced.isFinishing());
    }
}
