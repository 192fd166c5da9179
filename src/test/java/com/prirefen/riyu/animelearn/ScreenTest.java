package com.prirefen.riyu.animelearn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Base of the screen tests, for the host's side: Rx background work runs in place and its
 * main-thread results run when Robolectric's main looper is idled; media players report the sound
 * asked for.
 */
public abstract class ScreenTest {

    /** Every media player created during the test, in order. */
    protected static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void hostSetUp() {
        // Background subscriptions run synchronously on the test thread; what they post to the
        // main thread waits for idle().
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        // Static, so cleared for each test.
        players.clear();
        // Every source reports one hour (3,600,000 ms) with no preparation delay, so a started
        // sound stays STARTED through a test.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void hostTearDown() {
        RxJavaHooks.reset();
        // runs what a click left queued, such as the re-enabling of ButterKnife's debounced clicks
        idle();
    }

    /** Raw resource ids of the sounds playing now. */
    static List<Integer> playingSounds() {
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                sounds.add(player.getSourceResId());
            }
        }
        return sounds;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position as the list's adapter creates and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder, so this works without the list ever laying out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
