/*
 * Runs a kana and vocabulary screen: a sliding pane holds a grid of category rows and kana cells
 * (rvList), and the main side lists words (rvMiddleList) under a search header. Words are parsed
 * from the anime.json asset on a background thread into allBeans. Every filter (favorites, life
 * type, syllabary, search) builds a new list off the main thread that starts with headerBean, then
 * swaps it into displayedBeans on the main thread, where ListAdapter reads it. Favorite word ids
 * live in favoriteIds, loaded from the "favorites" preference at startup and written back in
 * onPause. The "lock" preference, toggled from a grid cell, decides whether tapping a kana plays
 * its sound or lists its words.
 */
package com.prirefen.riyu.animelearn.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirefen.riyu.animelearn.R;
import com.prirefen.riyu.animelearn.adapter.SlideInBottomAnimationAdapter;
import com.prirefen.riyu.animelearn.bean.FavoriteBean;
import com.prirefen.riyu.animelearn.bean.SuperBean;
import com.prirefen.riyu.animelearn.common.BaseActivity;
import com.prirefen.riyu.animelearn.common.CommonUtils;
import com.prirefen.riyu.animelearn.constant.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasicActivity extends BaseActivity {

    /**
     * Banner ad; if it fails to load, initListeners hides vClear, and the vClear tap hides both
     * for 45 seconds.
     */
    @BindView(R.id.adView)
    public AdView adView;

    @BindView(R.id.spl_container)
    public SlidingPaneLayout splContainer;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_middle_list)
    public RecyclerView rvMiddleList;

    @BindView(R.id.title_left_iv)
    public ImageView titleLeftIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    @BindView(R.id.v_clear)
    public View vClear;

    /**
     * Drives rvList, the category and kana grid on the pane side.
     */
    public GridAdapter gridAdapter = new GridAdapter();
    /**
     * Drives the word list; it is wrapped by slideInAdapter in initData rather than set on
     * rvMiddleList directly.
     */
    public ListAdapter listAdapter = new ListAdapter();
    public SlideInBottomAnimationAdapter slideInAdapter;

    /**
     * Grid labels appended from R.array.kanaLabels in initListeners; positions 0 to 7 are category
     * rows, later ones are kana cells or the "lock" cell.
     */
    public List<String> kanaLabels = new ArrayList<>();
    /**
     * Rows shown by ListAdapter. Every list assigned here starts with headerBean at index 0, so
     * word rows begin at position 1.
     */
    public List<SuperBean> displayedBeans = new ArrayList<>();
    /**
     * Every parsed word; the source for all filters and the search, filled once by the asset load.
     */
    public List<SuperBean> allBeans = new ArrayList<>();

    /**
     * Placeholder for the search header row at position 0; search() stores the last query in its
     * Chinese field, which the header binding copies back into the input.
     */
    public SuperBean headerBean = new SuperBean();

    /**
     * Word ids marked as favorite, newest first, since updateFavorite inserts at index 0;
     * persisted as a JSON array under "favorites".
     */
    public List<Integer> favoriteIds = new ArrayList<>();

    /**
     * Eight players that playSound and the play button check with isPlaying() before creating a
     * new one; all are released in onDestroy.
     */
    public MediaPlayer[] players = new MediaPlayer[]{
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer(),
            new MediaPlayer()
    };

    /**
     * Display language from the "language" preference; it picks the translation column in
     * ListAdapter and search(). With the default empty string no case matches and the translation
     * text is left unset.
     */
    public String language = "";

    /**
     * Loaded in initListeners; the favorite button shows it when isLoaded() is true.
     */
    public RewardedAd rewardedAd = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_basic;
    }

    @Override
    public void initListeners() {
        // Only the very first launch reaches splContainer.openPane(). The flag is cleared with a
        // synchronous commit before that call.
        if(getApplicationContext().getSharedPreferences("first", Context.MODE_PRIVATE)
                .getBoolean("first", true)){
            getApplicationContext().getSharedPreferences("first", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("first", false).commit();
            splContainer.openPane();
        }
        // The asset is parsed only while allBeans is still empty, so a later call keeps the words
        // already loaded.
        if(allBeans.size() == 0){
            Observable.just("anime.json")
                    .map(
                            jsonFileName ->
                                    CommonUtils.readAssetFile(
                                            BasicActivity.this,
                                            jsonFileName
                                    )
                    )
                    .map(
                            json ->{
                                // Favorites are read on the same background thread as the asset;
                                // "[]" as the default gives an empty list on first run.
                                String favoritesString =
                                        getApplicationContext().getSharedPreferences("favorites", Context.MODE_PRIVATE)
                                                .getString("favorites", "[]");
                                favoriteIds = new Gson().fromJson(favoritesString,
                                        new TypeToken<List<Integer>>(){}.getType());
                                return new Gson().fromJson(json,
                                        new TypeToken<List<SuperBean>>() {
                                        }.getType())
                                        ;
                            }

                    )
                    .subscribeOn(
                            Schedulers.newThread()
                    )
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    ).subscribe(
                            beansList ->{
                                // Runs on the main thread, so the list swap and notify happen
                                // where the adapters read these fields.
                                allBeans = (List<SuperBean>) beansList;
                                displayedBeans = new ArrayList<>();
                                displayedBeans.add(headerBean);
                                // Picks a life type from "1" to "7" for the first list: random 0.4
                                // gives 2.4, rounded to 2, plus 1 gives "3". These match the tags
                                // of grid rows 1 to 7 that filterByLifeType uses.
                                String randomLifeType = (Math.round(Math.random() * 6) + 1) + "";
                                for (SuperBean bean : (List<SuperBean>) beansList) {
                                    if (randomLifeType.equals(bean.getLifeType())) {
                                        displayedBeans.add(bean);
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                            }
            );

        }
        // Collections.addAll appends, so kanaLabels only holds one copy of the array if this runs
        // once per activity instance.
        Collections.addAll(kanaLabels, getResources().getStringArray(R.array.kanaLabels));

        gridAdapter.notifyDataSetChanged();

        language = getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE)
                .getString("language", "");

        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // On a failed banner load only the close button is hidden; the ad view itself stays
        // visible.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                vClear.setVisibility(View.GONE);
            }
        });

        //rewarded ad:
        rewardedAd = loadRewardedAd();
    }

    /**
     * Creates a rewarded ad for the unit id in R.string.reward_ad_unit_id and starts loading it
     * asynchronously. It returns at once, so callers must check isLoaded() before show(); both
     * callbacks only log.
     */
    public RewardedAd loadRewardedAd () {
        RewardedAd rewardedAd = new RewardedAd(this, getString(R.string.reward_ad_unit_id));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.d("TAG", "The rewarded ad successfully loaded.");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                Log.d("TAG", "The rewarded ad failed to load.");
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        return rewardedAd;
    }

    @Override
    public void initViews() {
        titleTv.setText(getString(R.string.app_name));
    }

    @Override
    public void initData() {
        // The pane slides with a parallax of 40 and uses the top-bar shape as the shadow drawn
        // beside its left edge.
        splContainer.setParallaxDistance(40);
        splContainer.setShadowDrawableLeft(ContextCompat.getDrawable(this, R.drawable.shape_main_top_bar));

        // Five spans per row; getSpanSize gives full-width rows to positions 0 to 7 and to the
        // "lock" cell, and one span to each kana cell, so kana sit five to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: position 3 returns 5 (category row); position 12 with label "か" returns
                // 1; position 12 with label "lock" returns 5.
                return position > 7 && !"lock".equals(kanaLabels.get(position)) ? 1 : 5;
            }
        });
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(gridAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMiddleList.setHasFixedSize(true);
        rvMiddleList.setLayoutManager(linearLayoutManager);
        slideInAdapter = new SlideInBottomAnimationAdapter(listAdapter);
        slideInAdapter.layoutManager = linearLayoutManager;
        rvMiddleList.setAdapter(slideInAdapter);
        // Adds the padding for the header and word rows, worked out in MyItemDecoration.
        rvMiddleList.addItemDecoration(new MyItemDecoration());
    }

    @OnClick({R.id.title_left_iv, R.id.title_right_iv, R.id.v_clear})
    public void onClick(View v){
        switch (v.getId()) {
            // Back arrow closes this activity.
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_iv:
                openActivity(SettingActivity.class, null);
                break;
            // Close button on the banner: both views come back after 45 * 1000 ms, that is 45
            // seconds.
            case R.id.v_clear:
                adView.setVisibility(View.GONE);
                vClear.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task checks for null before touching the bound views.
                        if(adView != null){
                            adView.setVisibility(View.VISIBLE);
                        }
                        if(vClear != null){
                            vClear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 45 * 1000);
                break;
        }
    }


    @Override
    public void onInterstitialClosed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            SharedPreferences sp = getApplicationContext().getSharedPreferences("favorites",
                    Context.MODE_PRIVATE);

            String json = new Gson().toJson(favoriteIds);
            // Failures while serializing or saving are logged and swallowed, so pausing never
            // throws from here.
            if(json == null){
                sp.edit().remove("favorites").commit();
            }else{
                sp.edit().putString("favorites", json).commit();
            }
        }catch (Exception e){
            Log.e("BasicActivity", "e: " + e.getLocalizedMessage());
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the eight array players; players created by playSound or the play button
        // release themselves when playback completes.
        for (MediaPlayer player : players) {
            player.release();
        }
    }

    /**
     * Plays the raw sound that Constant.kanaSounds maps to the kana label. The loop starts at most
     * one new MediaPlayer, created only when some array player reports it is not playing, and that
     * player stops and releases itself when the sound ends.
     */
    public static void playSound(final BasicActivity activity, String kanaLabel){
        int resId = Constant.kanaSounds.get(kanaLabel);
        for (MediaPlayer player : activity.players) {
            if(!player.isPlaying()){
                MediaPlayer mp = MediaPlayer.create(activity.getApplicationContext(), resId);
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                    }
                });
                break;
            }
        }

    }

    /**
     * Shows the favorite words in favoriteIds order behind the header row, then closes the pane.
     * Example: favoriteIds [12, 5] gives rows header, word 12, word 5.
     */
    public static void showFavorites(BasicActivity activity) {
        Observable.just("")
                .map(
                        unused->{
                            // SparseArray keyed by word id lets each favorite be found without
                            // scanning allBeans once per id.
                            SparseArray<SuperBean> beans = new SparseArray<>();
                            for (SuperBean bean : activity.allBeans) {
                                beans.put(bean.get_id(), bean);
                            }
                            // The new list is built here and handed to the main thread, which
                            // alone replaces displayedBeans while the adapter reads it.
                            List<SuperBean> newBeans = new ArrayList<>();
                            newBeans.add(activity.headerBean);
                            for (Integer favoriteId : activity.favoriteIds) {
                                newBeans.add(beans.get(favoriteId));
                            }
                            return newBeans;
                        }
                )
                .subscribeOn(
                        Schedulers.computation()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        newBeans->{
                            // Re-attaches slideInAdapter after reset() instead of notifying
                            // listAdapter, the same swap used by every filter here.
                            activity.displayedBeans = newBeans;
                            activity.slideInAdapter.reset();
                            activity.rvMiddleList.setAdapter(activity.slideInAdapter);
                            activity.splContainer.closePane();
                        }
        );
    }

    /**
     * Lists the words whose life type string equals lifeType, for example "3" from grid row 3,
     * behind the header row, then closes the pane so the list is visible.
     */
    public static void filterByLifeType(BasicActivity activity, String lifeType) {
        Observable.just(lifeType)
                .map(
                        type->{
                            List<SuperBean> newBeans = new ArrayList<>();
                            newBeans.add(activity.headerBean);
                            for (SuperBean bean : activity.allBeans) {
                                if (type.equals(bean.getLifeType())) {
                                    newBeans.add(bean);
                                }
                            }
                            return newBeans;
                        }
                )
                .subscribeOn(
                        Schedulers.computation()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(
                        newBeans->{
                            activity.displayedBeans = newBeans;
                            activity.slideInAdapter.reset();
                            activity.rvMiddleList.setAdapter(activity.slideInAdapter);
                            activity.splContainer.closePane();
                        }
                );
    }

    /**
     * Matches the query, case-insensitively, as a substring of romanization, Japanese, or the one
     * translation that language selects. An empty query returns before any work, leaving the
     * current list shown.
     */
    public static void search(BasicActivity activity, String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Observable.just(query.toLowerCase())
                .map(
                        lowercase->{
                            List<SuperBean> newBeans = new ArrayList<>();
                            // Storing the query in headerBean makes the rebound header row show it
                            // again in the search input.
                            activity.headerBean.setChinese(lowercase);
                            newBeans.add(activity.headerBean);
                            for (SuperBean bean : activity.allBeans) {
                                // Example: query "Sa" becomes "sa" and matches romanization
                                // "Sakura", because "sakura" contains "sa".
                                if(
                                        bean.getRomanization().toLowerCase().contains(lowercase)
                                                || bean.getJapanese().toLowerCase().contains(lowercase)
                                                || (
                                                "中文简体".equals(activity.language)
                                                        && bean.getChinese().toLowerCase().contains(lowercase)
                                        )
                                                || (
                                                "中文繁體".equals(activity.language)
                                                        && bean.getChineseTraditional().toLowerCase().contains(lowercase)
                                        )
                                                || (
                                                "English".equals(activity.language)
                                                        && bean.getEnglish().toLowerCase().contains(lowercase)
                                        )
                                                || (
                                                "한국의".equals(activity.language)
                                                        && bean.getKorean().toLowerCase().contains(lowercase)
                                        )
                                ){
                                    newBeans.add(bean);
                                }
                            }
                            return newBeans;
                        }
                )
                .subscribeOn(
                        Schedulers.computation()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(
                        newBeans->{
                            // Unlike the filters, search leaves the pane as it is.
                            activity.displayedBeans = newBeans;
                            activity.slideInAdapter.reset();
                            activity.rvMiddleList.setAdapter(activity.slideInAdapter);
                        }
                );
    }

    /**
     * Adds or removes wordId in favoriteIds depending on the FavoriteBean's getKeepAble() value;
     * saving to preferences happens later, in onPause.
     */
    public static void updateFavorite(BasicActivity activity, int wordId, boolean selected) {
        Observable.just(
                new FavoriteBean(
                        wordId,
                        selected
                )
        )
                .map(
                        bean->{
                            if(!bean.getKeepAble()){
                                // Only the first matching id is removed, and the break ends the
                                // for-each right after remove(), which would otherwise throw
                                // ConcurrentModificationException on the next step.
                                for (Integer favoriteId : activity.favoriteIds) {
                                    if (favoriteId.equals(bean.getId())) {
                                        activity.favoriteIds.remove(favoriteId);
                                        break;
                                    }
                                }
                            }else{
                                // Adding does not check for an existing copy, so an id already
                                // present gets a second entry.
                                activity.favoriteIds.add(0, bean.getId());
                            }
                            return "";
                        }
                )
                // favoriteIds is changed on the main thread, where the list binds its rows.
                .subscribeOn(
                        AndroidSchedulers.mainThread()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(
                        result->{

                        }
                );
    }

    /**
     * Sets item spacing from dp2px(8): each row gets that on its sides and half of it below. With
     * 16 px, the header at position 0 gets 16 above and 24 on each side, and the first word row
     * gets only 4 above.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // A holder that has no adapter position gives -1 here and falls through to the default
            // spacing.
            int pos = holder == null ? -1 : holder.getAdapterPosition();
            int spacing = CommonUtils.dp2px(8);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing / 2;

            if (pos == 0) {
                outRect.top = spacing;
                outRect.left = spacing * 3 / 2;
                outRect.right = spacing * 3 / 2;
                return;
            }

            if (pos == 1) {
                outRect.top = spacing / 4;
                return;
            }

            // The last row gets spacing / 2 below, the same value set above for all rows.
            if (displayedBeans.size() == pos + 1) {
                outRect.bottom = spacing / 2;
            }
        }
    }

    /**
     * Binds the grid: positions 0 to 7 are icon rows (0 shows favorites, 1 to 7 filter by life
     * type), and later positions are kana cells or the "lock" toggle. Holders are reused across
     * all three kinds, so every bind first resets what the other kinds change.
     */
    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //lifetypes:
        public int[] iconResIds = new int[]{
                R.drawable.icon_lifetype_5,
                R.drawable.icon_lifetype_4,
                R.drawable.icon_lifetype_3,
                R.drawable.icon_lifetype_6,
                R.drawable.icon_lifetype_8,
                R.drawable.icon_lifetype_2,
                R.drawable.icon_lifetype_1,
                R.drawable.icon_lifetype_11,
                R.drawable.icon_lifetype_7,
                R.drawable.icon_lifetype_9
        };

        @Override
        public int getItemCount() {
            // The grid size follows kanaLabels, so it stays empty until initListeners fills it and
            // notifies.
            return kanaLabels.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            // Every grid cell uses the same layout; bind alone tells category, kana and lock cells
            // apart.
            return new ViewHolder(View.inflate(getApplicationContext(), R.layout.item_grid_kana_label, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ViewHolder vh = ((ViewHolder) holder);
            // The position is stored as a tag so the click listeners read it at click time instead
            // of capturing it.
            vh.label.setTag(pos);
            vh.label.setText(kanaLabels.get(pos));
            // Resets the label background and the lock icon's right-alignment rule and margins,
            // which the "lock" cell sets on a holder that may later be bound to another position.
            vh.label.setBackgroundResource(R.drawable.shape_grid_window_gray);
            ((RelativeLayout.LayoutParams) vh.lockIcon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            ((RelativeLayout.LayoutParams) vh.lockIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
            // A holder recycled from the "lock" cell drops its toggle look and listener.
            vh.lockIcon.setBackgroundResource(R.drawable.ic_lock);
            vh.lockIcon.setPadding(0, 0, 0, 0);
            vh.lockIcon.setOnClickListener(null);
            vh.lockIcon.setClickable(false);
            if(pos > 7){
                vh.label.setGravity(Gravity.CENTER);
                vh.label.setPadding(0, 0, 0, 0);

                // These four kana show the lock icon; tapping them plays the sound when "lock" is
                // true and otherwise tries to show an interstitial instead of listing words.
                if ("ぬ".equals(kanaLabels.get(pos))
                        || "ら".equals(kanaLabels.get(pos))
                        || "る".equals(kanaLabels.get(pos))
                        || "を".equals(kanaLabels.get(pos))) {
                    vh.lockIcon.setVisibility(View.VISIBLE);
                    vh.label.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(getApplicationContext().getSharedPreferences("lock",
                                            Context.MODE_PRIVATE)
                                            .getBoolean("lock", false)){
                                        playSound(BasicActivity.this, kanaLabels.get((int) v.getTag()));
                                    }else{
                                        showInterstitialAd(BasicActivity.this);
                                    }
                                }
                            }
                    );
                }else{
                    if("lock".equals(kanaLabels.get(pos))){
                        // A label listener left by a recycled kana cell would play "lock".
                        vh.label.setOnClickListener(null);
                        vh.label.setText("");
                        vh.label.setBackgroundResource(android.R.color.transparent);
                        vh.lockIcon.setVisibility(View.VISIBLE);
                        vh.lockIcon.setBackgroundResource(R.drawable.selector_lock);
                        vh.lockIcon.setPadding(0, 0, CommonUtils.dp2px(10), 0);
                        ((RelativeLayout.LayoutParams)vh.lockIcon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams)vh.lockIcon.getLayoutParams()).setMargins(0, 0, CommonUtils.dp2px(10), 0);
                        // The toggle shows the saved "lock" value, false by default. A tap saves
                        // the inverse of the current selection, then flips the selection to match.
                        vh.lockIcon.setSelected(getApplicationContext().getSharedPreferences("lock", Context.MODE_PRIVATE)
                                .getBoolean("lock", false));
                        vh.lockIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getApplicationContext().getSharedPreferences("lock", Context.MODE_PRIVATE)
                                        .edit()
                                        .putBoolean("lock", !v.isSelected())
                                        .commit();
                                v.setSelected(!v.isSelected());
                            }
                        });
                    }else {
                        vh.lockIcon.setVisibility(View.GONE);
                        vh.label.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With "lock" set, tapping a kana plays its sound;
                                        // otherwise it lists the words whose syllabary type equals
                                        // the label and closes the pane.
                                        if(getApplicationContext().getSharedPreferences("lock",
                                                Context.MODE_PRIVATE)
                                                .getBoolean("lock", false)){
                                            playSound(BasicActivity.this, kanaLabels.get((int) v.getTag()));
                                        }else{
                                            // show the words of the tapped syllabary
                                            Observable.just(kanaLabels.get((int) v.getTag()))
                                                    .map(
                                                            syllabaryType->{
                                                                List<SuperBean> newBeans = new ArrayList<>();
                                                                newBeans.add(headerBean);
                                                                for (SuperBean bean : allBeans) {
                                                                    if (syllabaryType.equals(bean.getSyllabaryType())) {
                                                                        newBeans.add(bean);
                                                                    }
                                                                }
                                                                return newBeans;
                                                            }
                                                    )
                                                    .subscribeOn(
                                                            Schedulers.computation()
                                                    )
                                                    .observeOn(
                                                            AndroidSchedulers.mainThread()
                                                    )
                                                    .subscribe(
                                                            newBeans->{
                                                                displayedBeans = newBeans;
                                                                slideInAdapter.reset();
                                                                rvMiddleList.setAdapter(slideInAdapter);
                                                                splContainer.closePane();
                                                            }
                                                    );
                                        }
                                    }
                                }
                        );
                    }
                }

                // Kana cells drop the category icon and its padding that a reused row holder may
                // carry.
                vh.label.setCompoundDrawablePadding(0);
                vh.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else{
                vh.label.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                vh.label.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
                vh.lockIcon.setVisibility(View.GONE);
                vh.label.setCompoundDrawablePadding(CommonUtils.dp2px(10));
                // Row pos takes iconResIds[pos] as its left icon; only indexes 0 to 7 are reached
                // here.
                vh.label
                        .setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(getApplicationContext(), iconResIds[pos]),
                                null,
                                null,
                                null
                        );
                vh.label.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tag 0 opens favorites; tags 1 to 7 are passed as the life type
                                // strings "1" to "7".
                                int tag = (int) v.getTag();
                                if(tag == 0){
                                    showFavorites(BasicActivity.this);
                                }else{
                                    filterByLifeType(BasicActivity.this, tag + "");
                                }
                            }
                        }
                );
            }
            // The row marker is visible only on the eight category rows.
            vh.rowMarker.setVisibility(pos > 7 ? View.GONE : View.VISIBLE);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public View lockIcon;
            public View rowMarker;
            public ViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.label);
                lockIcon = itemView.findViewById(R.id.v_lock);
                rowMarker = itemView.findViewById(R.id.v_row_marker);
            }
        }
    }

    /**
     * Returns the activity's interstitialAd, which the search button checks before showing.
     */
    public static InterstitialAd getInterstitialAd(BasicActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Shows the interstitial only when it has finished loading; otherwise the tap does nothing.
     */
    public static void showInterstitialAd(BasicActivity activity) {
        if(activity.interstitialAd.isLoaded()){
            activity.interstitialAd.show();
        }
    }

    /**
     * Binds displayedBeans: position 0 is the search header (view type 103), and every other
     * position is a word row with play and favorite buttons.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return displayedBeans.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            // Header views are inflated only for type 103, which getItemViewType returns for
            // position 0 alone.
            if(itemType == 103){
                return new HeaderViewHolder(View.inflate(
                        getApplicationContext(),
                        R.layout.item_header_search_window,
                        null));
            }else{
                return new ViewHolder(View.inflate(getApplicationContext(), R.layout.item_list_anime, null));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if(pos == 0){
                // Only a non-empty stored query is written into the input, so text the user typed
                // stays when the header rebinds with no search done.
                if(!TextUtils.isEmpty(displayedBeans.get(pos).getChinese())){
                    ((HeaderViewHolder)holder).searchInput.setText(
                            displayedBeans.get(pos).getChinese()
                    );
                }
                return;
            }
            ViewHolder vh = ((ViewHolder) holder);
            vh.romanizationView.setText(
                    displayedBeans.get(pos).getRomanization()
            );
            vh.japaneseView.setText(
                    displayedBeans.get(pos).getJapanese()
            );
            // The translation column follows language; the strings must match the ones search()
            // checks.
            switch (language) {
                case "中文简体":
                    vh.translationView.setText(
                            displayedBeans.get(pos).getChinese()
                    );
                    break;
                case "中文繁體":
                    vh.translationView.setText(
                            displayedBeans.get(pos).getChineseTraditional()
                    );
                    break;
                case "English":
                    vh.translationView.setText(
                            displayedBeans.get(pos).getEnglish()
                    );
                    break;
                case "한국의":
                    vh.translationView.setText(
                            displayedBeans.get(pos).getKorean()
                    );
                    break;
            }
            // Play and favorite buttons keep the row position as a tag and read it when clicked,
            // which also looks up the word in the current displayedBeans.
            vh.playButton.setTag(pos);
            vh.playButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int wordId = displayedBeans.get((int)v.getTag()).get_id();
                            // Constant.wordSounds maps the word id to its sound resource; playback
                            // follows the same rule as playSound.
                            int resId = Constant.wordSounds.get(wordId);
                            for (MediaPlayer player : players) {
                                if(!player.isPlaying()){
                                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), resId);
                                    mp.start();
                                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.stop();
                                            mp.release();
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
            );

            // The selection is reset first because holders are reused; a linear scan of
            // favoriteIds then marks this word if its id is present.
            vh.favoriteButton.setSelected(false);
            for (Integer favoriteId : favoriteIds) {
                if(favoriteId.equals(displayedBeans.get(pos).get_id())){
                    vh.favoriteButton.setSelected(true);
                    break;
                }
            }
            vh.favoriteButton.setTag(pos);
            vh.favoriteButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marking a new favorite while the rewarded ad is loaded only shows
                            // the ad. When it is not loaded, the button flips and the word is
                            // added; tapping a selected button unselects it and removes the word.
                            if(!v.isSelected()){
                                if(rewardedAd.isLoaded()){
                                    RewardedAdCallback adCallback =
                                            new RewardedAdCallback() {
                                                @Override
                                                public void onUserEarnedReward(
                                                        RewardItem reward) {
                                                }
                                            };
                                    rewardedAd.show(BasicActivity.this, adCallback);
                                }else{
                                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                                    v.setSelected(!v.isSelected());
                                    updateFavorite(BasicActivity.this,
                                            displayedBeans.get((int)v.getTag()).get_id(),
                                            v.isSelected());
                                }
                            }else{
                                v.setSelected(!v.isSelected());
                                updateFavorite(BasicActivity.this,
                                        displayedBeans.get((int)v.getTag()).get_id(),
                                        v.isSelected());
                            }
                        }
                    }
            );
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0){
                // Distinct view types keep header and word holders from being reused for each
                // other, which the casts in onBindViewHolder rely on.
                return 103;
            }
            return 2;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public EditText searchInput;
            public ImageView clearButton;
            public TextView searchButton;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                searchInput = itemView.findViewById(R.id.input);
                clearButton = itemView.findViewById(R.id.iv_clear);
                searchButton = itemView.findViewById(R.id.search_button);

                searchInput.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear button is shown only while the input holds text; clearing it
                        // through the button hides the button again.
                        clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText().toString()) ? View.GONE : View.VISIBLE);
                    }
                });

                searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // The keyboard's search action runs the trimmed query and returns true to
                        // consume the event; other actions fall through to default handling.
                        if(actionId == EditorInfo.IME_ACTION_SEARCH){
                            search(BasicActivity.this, searchInput.getText().toString().trim());
                            CommonUtils.hideSoftKeyboard(BasicActivity.this);
                            return true;
                        }else{
                            return false;
                        }
                    }
                });

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchInput.setText("");
                    }
                });

                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty query the button shows an interstitial if one is loaded;
                        // the search call that follows returns at once for empty input.
                        if(TextUtils.isEmpty(searchInput.getText().toString().trim())){
                            if(getInterstitialAd(BasicActivity.this).isLoaded()){
                                interstitialAd.show();
                            }
                        }
                        search(BasicActivity.this, searchInput.getText().toString().trim());
                        CommonUtils.hideSoftKeyboard(BasicActivity.this);
                    }
                });
            }
        }

        /**
         * Row views for one word: romanization, Japanese text, translation, and the play and
         * favorite buttons.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView romanizationView;
            public TextView japaneseView;
            public ImageView playButton;
            public TextView translationView;
            public ImageView favoriteButton;

            public ViewHolder(View itemView) {
                super(itemView);
                romanizationView = itemView.findViewById(R.id.label);
                japaneseView = itemView.findViewById(R.id.k_japanese);
                playButton = itemView.findViewById(R.id.play_button);
                translationView = itemView.findViewById(R.id.k_translation);
                favoriteButton = itemView.findViewById(R.id.v_favorite);
            }
        }
    }


}
