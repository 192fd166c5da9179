package com.prirefen.riyu.animelearn.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers of the screens: asset text, dp to px, hiding the soft keyboard.
 */
public class CommonUtils {

    /**
     * Reads a file from assets as UTF-8 text. A missing or unreadable file gives an empty string.
     */
    public static String readAssetFile(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and on a read error alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // Only the bytes each read returned are copied; -1 marks the end of the file.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decoding waits for all bytes, so a character split across two 4096-byte reads still
            // decodes whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Uses the system display density: at density 1.5, 15 dp gives round(22.5) = 23 px.
     */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
