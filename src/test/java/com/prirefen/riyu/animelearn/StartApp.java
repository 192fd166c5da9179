/*
 * Launches the home screen in Robolectric and prints its visible view tree to standard output.
 * Each view gets one line with its class, resource id name, text and image resource name, indented
 * by depth.
 */
package com.prirefen.riyu.animelearn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirefen.riyu.animelearn.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would (MyApplication, then HomeActivity) in Robolectric, the
 * app's host here, and prints what the screen shows. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-thread work posted during start-up so the printed tree shows its results.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        print(home.findViewById(android.R.id.content), 0);
    }

    private static void print(View view, int depth) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // An image whose drawable was not created from a resource reports no id above zero and
            // prints as a question mark.
            line.append(" image=").append(resId > 0 ? view.getResources().getResourceEntryName(resId) : "?");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed in child order, each one level deeper.
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
