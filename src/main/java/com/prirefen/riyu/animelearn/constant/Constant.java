/*
 * Two lookup tables from a key to a raw sound resource id for the basic course: one keyed by kana
 * label, one by word id. The word table is the very map held by FinalData.soundMap, not a copy, so
 * a change made through either name shows in both.
 */
package com.prirefen.riyu.animelearn.constant;

import com.prirefen.riyu.animelearn.R;
import com.prirefen.riyu.data.FinalData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sound tables of the basic course.
 */
public class Constant {

    /**
     * Kana label of the side grid to its sound, in gojuon order.
     */
    public static Map<String, Integer> kanaSounds = new HashMap<String, Integer>() {{
        // The 46 kana map to sound1 to sound46 by their place in the gojuon table. For example, せ
        // is 14th (five each for the あ and か rows, then さしすせ) and plays sound14; ら follows the 38
        // entries up to よ and gets sound39. As a HashMap, the table keeps no iteration order.
        put("あ", R.raw.sound1);
        put("い", R.raw.sound2);
        put("う", R.raw.sound3);
        put("え", R.raw.sound4);
        put("お", R.raw.sound5);
        put("か", R.raw.sound6);
        put("き", R.raw.sound7);
        put("く", R.raw.sound8);
        put("け", R.raw.sound9);
        put("こ", R.raw.sound10);
        put("さ", R.raw.sound11);
        put("し", R.raw.sound12);
        put("す", R.raw.sound13);
        put("せ", R.raw.sound14);
        put("そ", R.raw.sound15);
        put("た", R.raw.sound16);
        put("ち", R.raw.sound17);
        put("つ", R.raw.sound18);
        put("て", R.raw.sound19);
        put("と", R.raw.sound20);
        put("な", R.raw.sound21);
        put("に", R.raw.sound22);
        put("ぬ", R.raw.sound23);
        put("ね", R.raw.sound24);
        put("の", R.raw.sound25);
        put("は", R.raw.sound26);
        put("ひ", R.raw.sound27);
        put("ふ", R.raw.sound28);
        put("へ", R.raw.sound29);
        put("ほ", R.raw.sound30);
        put("ま", R.raw.sound31);
        put("み", R.raw.sound32);
        put("む", R.raw.sound33);
        put("め", R.raw.sound34);
        put("も", R.raw.sound35);
        put("や", R.raw.sound36);
        put("ゆ", R.raw.sound37);
        put("よ", R.raw.sound38);
        put("ら", R.raw.sound39);
        put("り", R.raw.sound40);
        put("る", R.raw.sound41);
        put("れ", R.raw.sound42);
        put("ろ", R.raw.sound43);
        put("わ", R.raw.sound44);
        put("を", R.raw.sound45);
        put("ん", R.raw.sound46);
    }};

    /**
     * Word _id to its sound: the word table of FinalData.
     */
    public static Map<Integer, Integer> wordSounds = FinalData.soundMap;
}
