/*
 * Robolectric tests of the basic course screen: a word list whose first row is a search header, a
 * side grid of labels that filters the list or plays kana sounds while the lock is on, a sliding
 * pane, favorites and the banner. Row 0 of the grid is the favorites filter. The helpers check the
 * list's shape on every read and let the pane's slide finish after each grid tap. Preferences
 * written in one launch are read by the next launch in the same test.
 */
package com.prirefen.riyu.animelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prirefen.riyu.animelearn.activity.BasicActivity;
import com.prirefen.riyu.animelearn.activity.SettingActivity;
import com.prirefen.riyu.animelearn.bean.SuperBean;
import com.prirefen.riyu.animelearn.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class BasicActivityTest extends ScreenTest {

    /**
     * Grid row that narrows the list to the favorite words.
     */
    private static final int FAVORITES_ROW = 0;

    @Before
    public void touchMode() {
        // the user reached this screen by touch
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    private static ActivityController<BasicActivity> launch() {
        ActivityController<BasicActivity> controller = Robolectric.buildActivity(BasicActivity.class).setup();
        // Idles the main looper after setup, so the loading that BasicActivity starts has reached
        // displayedBeans.
        idle();
        return controller;
    }

    /** Japanese of the words shown under the header, which must stay first. */
    private static List<String> shownWords(BasicActivity basic) {
        // Position 0 must be headerBean itself, with adapter view type 103, and the adapter count
        // must equal the size of displayedBeans, so adapter positions equal list indexes; the
        // words are the entries from index 1 on.
        assertSame(basic.headerBean, basic.displayedBeans.get(0));
        assertEquals(103, basic.rvMiddleList.getAdapter().getItemViewType(0));
        assertEquals(basic.displayedBeans.size(), basic.rvMiddleList.getAdapter().getItemCount());
        List<String> words = new ArrayList<>();
        for (SuperBean bean : basic.displayedBeans.subList(1, basic.displayedBeans.size())) {
            words.add(bean.getJapanese());
        }
        return words;
    }

    private static void tapGrid(BasicActivity basic, String label) {
        // A cell is found by its label's index in kanaLabels, which is also its adapter position.
        row(basic.rvList, basic.kanaLabels.indexOf(label)).findViewById(R.id.label).performClick();
        idle();
        // the pane slides for a while: let that time pass and draw the last frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll draws the last frame of the slide, so isOpen reports the final state.
        basic.splContainer.computeScroll();
    }

    private static View wordRow(BasicActivity basic, String japanese) {
        // Starts at 1 to skip the header; the row's adapter position is the same index.
        for (int i = 1; i < basic.displayedBeans.size(); i++) {
            if (japanese.equals(basic.displayedBeans.get(i).getJapanese())) {
                return row(basic.rvMiddleList, i);
            }
        }
        throw new AssertionError(japanese + " is not shown");
    }

    private static void turnLockOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE)
                .edit().putBoolean("lock", true).commit();
    }

    /**
     * Of the 15 words, the first launch shows every word of one randomly chosen life type, counted
     * here by hand from allBeans, and it opens the pane. A second launch in the same test finds
     * that state stored and keeps the pane closed.
     */
    @Test
    public void wordListShowsOneRandomLifeTypeAndOnlyTheFirstLaunchOpensThePane() {
        BasicActivity basic = launch().get();

        assertEquals(15, basic.allBeans.size());
        List<String> words = shownWords(basic);
        assertFalse(words.isEmpty());
        String lifeType = basic.displayedBeans.get(1).getLifeType();
        int expected = 0;
        for (SuperBean bean : basic.allBeans) {
            if (bean.getLifeType().equals(lifeType)) {
                expected++;
            }
        }
        assertEquals(expected, words.size());
        assertTrue(basic.splContainer.isOpen());

        assertFalse(launch().get().splContainer.isOpen());
    }

    /**
     * A life-type cell shows that type's words and closes the pane, a kana cell shows the words
     * that start with it, and the favorites row is empty while nothing is saved.
     */
    @Test
    public void sideGridFiltersByFavoritesLifeTypeAndKanaThenClosesThePane() {
        BasicActivity basic = launch().get();

        tapGrid(basic, "Family");
        assertEquals(Arrays.asList("おにいちゃん", "かあさん"), shownWords(basic));
        assertFalse(basic.splContainer.isOpen());

        tapGrid(basic, "せ");
        assertEquals(Arrays.asList("せんぱい", "せんせい"), shownWords(basic));

        // no favorites saved yet
        tapGrid(basic, basic.kanaLabels.get(FAVORITES_ROW));
        assertEquals(Collections.emptyList(), shownWords(basic));

        // the filtering thread leaves the shown list to the main thread
        TestScheduler filtering = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> filtering);
        List<SuperBean> shown = basic.displayedBeans;
        row(basic.rvList, basic.kanaLabels.indexOf("Family")).findViewById(R.id.label).performClick();
        filtering.triggerActions();
        assertSame(shown, basic.displayedBeans);
        idle();
        assertEquals(Arrays.asList("おにいちゃん", "かあさん"), shownWords(basic));
    }

    /**
     * The query goes in through the header row's EditText and is submitted either by the
     * keyboard's search action or by the search button; both paths must behave the same.
     */
    private static void search(BasicActivity basic, String query, boolean byKeyboard) {
        View header = basic.rvMiddleList.findViewHolderForAdapterPosition(0).itemView;
        EditText input = header.findViewById(R.id.input);
        input.setText(query);
        if (byKeyboard) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            header.findViewById(R.id.search_button).performClick();
        }
        idle();
    }

    /**
     * Matching ignores case and accepts romanization, Japanese, or the translation in the current
     * language. SENSEI finds せんせい, and the header keeps the query lower-cased as sensei; せん
     * matches the start of two words.
     */
    @Test
    public void searchMatchesRomanizationJapaneseOrTheCurrentLanguagesTranslation() {
        BasicActivity basic = launch().get();
        basic.language = "English";

        search(basic, "SENSEI", false);
        assertEquals(Collections.singletonList("せんせい"), shownWords(basic));
        assertEquals("sensei", basic.headerBean.getChinese());

        search(basic, "せん", true);
        assertEquals(Arrays.asList("せんぱい", "せんせい"), shownWords(basic));

        search(basic, "teacher", true);
        assertEquals(Collections.singletonList("せんせい"), shownWords(basic));

        // an empty query changes nothing
        List<SuperBean> before = basic.displayedBeans;
        search(basic, "   ", false);
        assertSame(before, basic.displayedBeans);

        // a translation is matched only in the current language
        basic.language = "中文简体";
        search(basic, "teacher", true);
        assertEquals(Collections.emptyList(), shownWords(basic));
        search(basic, "老师", true);
        assertEquals(Collections.singletonList("せんせい"), shownWords(basic));
        basic.language = "한국의";
        search(basic, "선생님", true);
        assertEquals(Collections.singletonList("せんせい"), shownWords(basic));
        basic.language = "中文繁體";
        search(basic, "老師", true);
        assertEquals(Collections.singletonList("せんせい"), shownWords(basic));
    }

    /**
     * Tapping the heart of せんせい (id 307) adds the word and selects the heart, and a second tap
     * removes it. After 307 and then 306 are added, the list reads [306, 307], so the ids are kept
     * ascending, not in tap order. Pausing writes that list as the string "[306,307]" under
     * favorites, and the next launch reads it back, lists both words under the favorites row and
     * shows their hearts selected.
     */
    @Test
    public void heartTogglesFavoritesWhichAreSavedOnPauseAndReadBackAtStart() {
        ActivityController<BasicActivity> controller = launch();
        BasicActivity basic = controller.get();
        tapGrid(basic, "School");

        View heart = wordRow(basic, "せんせい").findViewById(R.id.v_favorite);
        heart.performClick();
        idle();
        assertTrue(heart.isSelected());
        assertEquals(Collections.singletonList(307), basic.favoriteIds);
        heart.performClick();
        idle();
        assertFalse(heart.isSelected());
        assertEquals(Collections.emptyList(), basic.favoriteIds);
        heart.performClick();
        wordRow(basic, "せんぱい").findViewById(R.id.v_favorite).performClick();
        idle();
        assertEquals(Arrays.asList(306, 307), basic.favoriteIds);

        controller.pause();
        assertEquals("[306,307]", basic.getSharedPreferences("favorites", Context.MODE_PRIVATE)
                .getString("favorites", null));

        BasicActivity next = launch().get();
        assertEquals(Arrays.asList(306, 307), next.favoriteIds);
        tapGrid(next, next.kanaLabels.get(FAVORITES_ROW));
        assertEquals(Arrays.asList("せんぱい", "せんせい"), shownWords(next));
        assertTrue(wordRow(next, "せんせい").findViewById(R.id.v_favorite).isSelected());
    }

    /**
     * The play button of せんせい plays q8, the sound that Constant.wordSounds maps to id 307. With
     * the lock off, ら leaves the list as it was, and か lists かあさん, かわいい and がんばって, voiced が
     * included; neither tap plays anything. With the lock on, せ and ら play sound14 and sound39,
     * and the list stays on the か words.
     */
    @Test
    public void playButtonPlaysTheWordsSoundAndLockedKanaPlayTheirs() {
        BasicActivity basic = launch().get();
        tapGrid(basic, "School");

        wordRow(basic, "せんせい").findViewById(R.id.play_button).performClick();
        assertEquals(Collections.singletonList(com.prirefen.riyu.R.raw.q8), playingSounds());
        assertEquals(Constant.wordSounds.get(307), Integer.valueOf(com.prirefen.riyu.R.raw.q8));

        // lock off: a kana cell filters, a locked kana does nothing
        tapGrid(basic, "ら");
        assertEquals(Arrays.asList("せんぱい", "せんせい"), shownWords(basic));
        tapGrid(basic, "か");
        assertEquals(Arrays.asList("かあさん", "かわいい", "がんばって"), shownWords(basic));
        assertEquals(1, playingSounds().size());

        // lock on: kana cells play their sound instead
        turnLockOn();
        tapGrid(basic, "せ");
        tapGrid(basic, "ら");
        assertEquals(Arrays.asList(com.prirefen.riyu.R.raw.q8, R.raw.sound14, R.raw.sound39),
                playingSounds());
        assertEquals(Arrays.asList("かあさん", "かわいい", "がんばって"), shownWords(basic));
    }

    /**
     * Each tap on the lock cell flips its selected state and the stored lock preference, and a
     * fresh lookup of the cell shows the stored state.
     */
    @Test
    public void lockCellFlipsAndStoresTheFlagBannerCloseHidesItAndTitleIconsNavigate() {
        BasicActivity basic = launch().get();
        View lock = row(basic.rvList, basic.kanaLabels.indexOf("lock")).findViewById(R.id.v_lock);
        assertFalse(lock.isSelected());
        lock.performClick();
        assertTrue(lock.isSelected());
        assertTrue(basic.getSharedPreferences("lock", Context.MODE_PRIVATE).getBoolean("lock", false));
        assertTrue(row(basic.rvList, basic.kanaLabels.indexOf("lock")).findViewById(R.id.v_lock).isSelected());
        lock.performClick();
        assertFalse(basic.getSharedPreferences("lock", Context.MODE_PRIVATE).getBoolean("lock", true));

        // one grid holder recycled from a kana to the lock cell and on to a locked kana
        turnLockOn();
        RecyclerView.ViewHolder holder = basic.gridAdapter.createViewHolder(basic.rvList, 0);
        basic.gridAdapter.bindViewHolder(holder, basic.kanaLabels.indexOf("か"));
        basic.gridAdapter.bindViewHolder(holder, basic.kanaLabels.indexOf("lock"));
        holder.itemView.findViewById(R.id.label).performClick();
        basic.gridAdapter.bindViewHolder(holder, basic.kanaLabels.indexOf("ぬ"));
        holder.itemView.findViewById(R.id.v_lock).performClick();
        assertTrue(basic.getSharedPreferences("lock", Context.MODE_PRIVATE).getBoolean("lock", false));
        assertEquals(Collections.emptyList(), playingSounds());

        // no banner loads, so its close control goes away
        assertEquals(View.GONE, basic.vClear.getVisibility());
        basic.vClear.performClick();
        assertEquals(View.GONE, basic.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(View.VISIBLE, basic.adView.getVisibility());
        assertEquals(View.VISIBLE, basic.vClear.getVisibility());

        basic.titleRightIv.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
        idle();
        basic.titleLeftIv.performClick();
        assertTrue(basic.isFinishing());
    }
}
