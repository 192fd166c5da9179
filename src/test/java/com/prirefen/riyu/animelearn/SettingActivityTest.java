/*
 * Robolectric tests of the settings screen: the language dialog saves the chosen label, switches
 * the resources' locale and restarts home in a fresh task. Share and contact go through a chooser,
 * rate opens the store link, and the title bar's left icon closes the screen.
 */
package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prirefen.riyu.animelearn.activity.HomeActivity;
import com.prirefen.riyu.animelearn.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ScreenTest {

    /**
     * Idles the main looper after setup so work the activity posted while starting has run before
     * the test looks at it.
     */
    private static SettingActivity launch() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return setting;
    }

    /**
     * Share and contact wrap their intent in a chooser; this checks the wrapper's action and
     * returns the inner intent from EXTRA_INTENT.
     */
    private static Intent chosen(SettingActivity setting) {
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void languageDialogStoresTheLabelSetsTheLocaleAndRestartsHome() {
        String[] labels = {"中文繁體", "中文简体", "한국의", "English"};
        Locale[] locales = {Locale.TRADITIONAL_CHINESE, Locale.SIMPLIFIED_CHINESE, Locale.KOREA, Locale.ENGLISH};
        // Empty at first since nothing is saved yet; each later launch must show the label chosen
        // in the previous iteration, as the preferences persist within the test.
        String shown = "";
        for (int which = 0; which < labels.length; which++) {
            SettingActivity setting = launch();
            assertEquals(shown, setting.tvLanguage.getText().toString());

            setting.tvLanguage.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog lists the labels in the arrays' order, so position which is both the item
            // checked and the item clicked.
            assertEquals(labels[which], dialog.getListView().getAdapter().getItem(which));
            dialog.getListView().performItemClick(null, which, which);

            shown = setting.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "");
            assertEquals(labels[which], shown);
            assertEquals(locales[which], setting.getResources().getConfiguration().getLocales().get(0));
            Intent home = shadowOf(setting).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // Exact flags: home starts in a new task with the old one cleared, and with no other
            // flag.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        }
    }

    @Test
    public void shareRateAndContactSendTheirIntentsAndLeftIconCloses() {
        SettingActivity setting = launch();
        assertEquals(setting.getString(R.string.settings_title), setting.titleTv.getText().toString());
        assertEquals(View.GONE, setting.titleRightIv.getVisibility());

        setting.tvShare.performClick();
        Intent share = chosen(setting);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.prirefen.riyu.animelearn"));
        // Idles between taps so each click's queued work runs before the next tap.
        idle();

        setting.tvRate.performClick();
        Intent rate = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.prirefen.riyu.animelearn"), rate.getData());
        idle();
        // with no store app the tap does nothing
        shadowOf(setting.getApplication()).checkActivities(true);
        setting.tvRate.performClick();
        shadowOf(setting.getApplication()).checkActivities(false);
        assertNull(shadowOf(setting).getNextStartedActivity());
        idle();

        setting.tvContact.performClick();
        Intent contact = chosen(setting);
        assertEquals("message/rfc822", contact.getType());
        assertEquals(setting.getString(R.string.emailSubject), contact.getStringExtra(Intent.EXTRA_SUBJECT));
        idle();

        setting.titleLeftIv.performClick();
        assertTrue(setting.isFinishing());
    }
}
