/*
 * Robolectric tests of the older screens in com.prirefen.riyu: the start screen, settings, the
 * advanced list and grid, the database adapter and the word cards' sound button. The
 * AdvancedActivity used here is the one in that package, not the animelearn screen. Most tests
 * start MainActivity first, because it puts the test.db database file in place and sets the
 * FinalData language fields that the other screens read. FinalData keeps these values in static
 * fields, so setUp puts isDiff back before each test.
 */
package com.prirefen.riyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.prirefen.riyu.animelearn.ScreenTest;
import com.prirefen.riyu.animelearn.activity.BasicActivity;
import com.prirefen.riyu.data.FinalData;
import com.prirefen.riyu.database.AdvancedAnime;
import com.prirefen.riyu.database.BasicAnime;
import com.prirefen.riyu.database.DBAdapter;
import com.prirefen.riyu.database.GoogleCardsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ScreenTest {

    @Before
    public void setUp() {
        // a new process: nothing has set the shared language state yet
        FinalData.isDiff = false;
    }

    /**
     * Runs the screen through create, start and resume, then idles the main looper so that work
     * posted during start-up has finished before any assertion.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Robolectric's shadow drawable records the resource id it was made from, which identifies the
     * picture an ImageView shows.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Each call takes the next recorded start intent off the queue, so two clicks need two calls,
     * in the same order.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Japanese of the cards the list or grid shows, as its adapter hands them out. */
    private static List<String> cards(AbsListView list) {
        // Works for the list and the grid alike, since both are AbsListView and their items are
        // AdvancedAnime.
        List<String> japanese = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            japanese.add(((AdvancedAnime) list.getAdapter().getItem(i)).getJapanese());
        }
        return japanese;
    }

    private static void search(Activity activity, String query) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search_advanced));
        // Passing true submits the query, so the screen's submit handling runs at once, not only
        // the text change.
        searchView.setQuery(query, true);
    }

    /**
     * With the default English locale, the start screen shows the _en images and selects the
     * English database. A touch down at (1, 1) on the advanced image colors the right pane
     * deep_bule, and a touch on the left pane sets the right one back to color 0.
     */
    @Test
    public void mainCopiesTheDatabaseShowsTheLocalesImagesAndOpensCourses() {
        MainActivity main = startMain();

        assertTrue(new File(main.getDatabasePath("test.db").getPath()).isFile());
        assertEquals(R.drawable.cover_en, imageOf(main, R.id.imageCover));
        assertEquals(R.drawable.lvlbasic_en, imageOf(main, R.id.imageviewBasic));
        assertEquals("English", FinalData.languages);
        assertEquals("english", FinalData.lanDatabase);

        main.findViewById(R.id.imageviewBasic).performClick();
        assertEquals(BasicActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.linearlayoutRight).performClick();
        assertEquals(AdvancedActivity.class.getName(), nextScreen(main));

        // touching one side highlights it and clears the other
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        main.findViewById(R.id.imageviewAdvenced).dispatchTouchEvent(down);
        assertEquals(main.getResources().getColor(R.color.deep_bule),
                ((ColorDrawable) main.findViewById(R.id.linearlayoutRight).getBackground()).getColor());
        main.findViewById(R.id.linearlayoutLeft).dispatchTouchEvent(down);
        assertEquals(0, ((ColorDrawable) main.findViewById(R.id.linearlayoutRight).getBackground()).getColor());
    }

    /**
     * Index 2, saved under language in app_config, wins over the English locale: it sets isDiff
     * and selects the Korean label, the korean database and the _ko and _kr images. Together with
     * the settings test, this shows that index 1 is 中文简体 with the chinese database.
     */
    @Test
    public void savedLanguageIndexOverridesTheLocale() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_config", 0).edit().putInt("language", 2).commit();

        MainActivity main = startMain();

        assertTrue(FinalData.isDiff);
        assertEquals("한국의", FinalData.languages);
        assertEquals("korean", FinalData.lanDatabase);
        assertEquals(R.drawable.cover_ko, imageOf(main, R.id.imageCover));
        assertEquals(R.drawable.lvladvanced_kr, imageOf(main, R.id.imageviewAdvenced));
    }

    /**
     * Choosing item 1 in the language dialog stores 1 and relabels the open screen at once.
     * Contact starts a chooser whose EXTRA_INTENT is the mail intent, so the type and subject are
     * read from that wrapped intent.
     */
    @Test
    public void settingsStoresTheChosenLanguageIndexSendsContactAndRateAndCloses() {
        startMain();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Button language = settings.findViewById(R.id.language_btn);
        assertEquals("English", language.getText().toString());

        language.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(1, settings.getSharedPreferences("app_config", 0).getInt("language", -1));
        assertEquals("中文简体", language.getText().toString());
        assertEquals("联系我们", ((Button) settings.findViewById(R.id.buttonContact)).getText().toString());
        assertEquals("chinese", FinalData.lanDatabase);

        settings.findViewById(R.id.buttonContact).performClick();
        Intent contact = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", contact.getType());
        assertEquals(settings.getString(R.string.emailSubject), contact.getStringExtra(Intent.EXTRA_SUBJECT));
        settings.findViewById(R.id.buttonRate).performClick();
        assertEquals(Uri.parse("market://details?id=com.prirefen.riyu.animelearn"),
                shadowOf(settings).getNextStartedActivity().getData());
        // with no store app the tap does nothing
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.buttonRate).performClick();
        shadowOf(settings.getApplication()).checkActivities(false);
        assertNull(shadowOf(settings).getNextStartedActivity());

        // the action bar's up arrow closes the screen
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    /** Recreates the screen from saved state: it keeps the database that onCreate opened. */
    private static void assertRestoreKeepsTheDatabase(Class<? extends Activity> screen) throws Exception {
        Field myDb = screen.getDeclaredField("myDb");
        myDb.setAccessible(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create(new Bundle());
        Object opened = myDb.get(controller.get());
        controller.start().restoreInstanceState(new Bundle());
        assertSame(opened, myDb.get(controller.get()));
    }

    /**
     * Closing a DBAdapter and opening it again must work. The test writes column3 = "2" into the
     * row with _id 2 directly through SQLiteDatabase on the same file, so
     * getAdvancedWhereColumn3("2") must find exactly that row, 約束だよ, while four rows carry "1" in
     * column2.
     */
    @Test
    public void databaseReopensAfterCloseAndFiltersByEachPageColumn() {
        MainActivity main = startMain();
        DBAdapter db = new DBAdapter(main).open();
        db.close();
        db.open();
        ContentValues page = new ContentValues();
        page.put(DBAdapter.KEY_COLUMN3, "2");
        SQLiteDatabase file = SQLiteDatabase.openDatabase(main.getDatabasePath("test.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        file.update("advanced", page, DBAdapter.KEY_ROWID + " = ?", new String[]{"2"});
        file.close();

        Cursor column3 = db.getAdvancedWhereColumn3("2");
        assertEquals(1, column3.getCount());
        column3.moveToFirst();
        assertEquals("約束だよ", column3.getString(column3.getColumnIndex(DBAdapter.KEY_JAPANESE)));
        assertEquals(4, db.getAdvancedWhereColumn2("1").getCount());
        db.close();
    }

    /**
     * The list holds the four database rows in order, and the menu carries a ShareActionProvider.
     * Searching "promise" keeps one card; a blank query then leaves it unchanged, and a query with
     * no match empties the list. Searching "o" brings all four back, and dismissing position 2
     * removes the third card, 絶対に負けない.
     */
    @Test
    public void advancedListShowsTheDatabaseRowsSearchesAndDismissesCards() throws Exception {
        startMain();
        AdvancedActivity advanced = Robolectric.buildActivity(AdvancedActivity.class).setup().get();
        AbsListView list = advanced.findViewById(R.id.list_column1);
        assertEquals(List.of("一緒に行こう", "約束だよ", "絶対に負けない", "仲間を信じろ"), cards(list));
        Menu menu = shadowOf(advanced).getOptionsMenu();
        assertTrue(MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share)) instanceof ShareActionProvider);

        search(advanced, "promise");
        list = advanced.findViewById(R.id.list_column1);
        assertEquals(List.of("約束だよ"), cards(list));
        // an empty search leaves the list, one with no match empties it
        search(advanced, "");
        assertEquals(List.of("約束だよ"), cards(advanced.findViewById(R.id.list_column1)));
        search(advanced, "no such words");
        assertEquals(List.of(), cards(advanced.findViewById(R.id.list_column1)));

        search(advanced, "o");
        assertEquals(4, cards(advanced.findViewById(R.id.list_column1)).size());
        advanced.onDismiss(list, new int[]{2});
        assertEquals(List.of("一緒に行こう", "約束だよ", "仲間を信じろ"), cards(advanced.findViewById(R.id.list_column1)));

        assertRestoreKeepsTheDatabase(AdvancedActivity.class);
    }

    /**
     * At 820 dp wide, the advanced image opens AdvancedGridActivity instead of the list, laid out
     * in two columns. The upper-case query ZETTAI still finds 絶対に負けない, so matching ignores case.
     */
    @Test
    @Config(qualifiers = "w820dp-h600dp")
    public void wideScreenOpensTheGridWithTheDatabaseRows() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.imageviewAdvenced).performClick();
        assertEquals(AdvancedGridActivity.class.getName(), nextScreen(main));

        AdvancedGridActivity grid = Robolectric.buildActivity(AdvancedGridActivity.class).setup().get();
        AbsListView cards = grid.findViewById(R.id.grid_column1);
        assertEquals(2, ((android.widget.GridView) cards).getNumColumns());
        assertEquals(4, cards(cards).size());
        search(grid, "ZETTAI");
        assertEquals(List.of("絶対に負けない"), cards(grid.findViewById(R.id.grid_column1)));

        assertRestoreKeepsTheDatabase(AdvancedGridActivity.class);
    }

    /**
     * players is cleared after start-up, so only the players of this card count. With one sound id
     * and one word, a tap on imgPlay must leave the earliest player released (END) and the newest
     * one STARTED.
     */
    @Test
    public void wordCardsSoundButtonReleasesThePlayerItReplaces() {
        startMain();
        players.clear();
        FinalData.soundId = new ArrayList<>(List.of(307));
        BasicAnime word = new BasicAnime();
        word.setFavorite(0);
        GoogleCardsAdapter adapter = new GoogleCardsAdapter(RuntimeEnvironment.getApplication(), List.of(word));
        View card = adapter.getView(0, null, new LinearLayout(RuntimeEnvironment.getApplication()));

        card.findViewById(R.id.imgPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }
}
