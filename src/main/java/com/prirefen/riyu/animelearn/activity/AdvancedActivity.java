/*
 * Fills a vertical RecyclerView with the sentence cards parsed from the advanced.json asset, and
 * runs a banner ad with a control that hides it for a while. initData builds the list: ListAdapter
 * binds advancedBeans and is wrapped by SlideInBottomAnimationAdapter, and the wrapper is what the
 * RecyclerView gets. initListeners reads and parses the asset on a new thread, then on the main
 * thread swaps advancedBeans, resets the wrapper and notifies ListAdapter. That callback uses
 * slideInAdapter, so initData must have run before it arrives. The same method starts the banner
 * request, and taps on the title icons and the close control all go to onClick.
 */
package com.prirefen.riyu.animelearn.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirefen.riyu.animelearn.R;
import com.prirefen.riyu.animelearn.adapter.SlideInBottomAnimationAdapter;
import com.prirefen.riyu.animelearn.bean.AdvancedBean;
import com.prirefen.riyu.animelearn.common.BaseActivity;
import com.prirefen.riyu.animelearn.common.CommonUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Advanced course: the sentences of assets/advanced.json, one card each.
 */
public class AdvancedActivity extends BaseActivity {

    @BindView(R.id.adView)
    public AdView adView;

    @BindView(R.id.rv_middle_list)
    public RecyclerView rvMiddleList;

    @BindView(R.id.title_left_iv)
    public ImageView titleLeftIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    /**
     * Close control of the banner: it goes GONE when no ad loads, and it comes back with the
     * banner 45 s after a tap.
     */
    @BindView(R.id.v_clear)
    public View vClear;

    public ListAdapter listAdapter = new ListAdapter();
    public SlideInBottomAnimationAdapter slideInAdapter;

    /**
     * Starts empty, so the list shows no rows until the parsed asset replaces the whole reference;
     * ListAdapter reads this field on every call.
     */
    public List<AdvancedBean> advancedBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced;
    }

    @Override
    public void initViews() {
        titleTv.setText(getString(R.string.advanced_title));
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMiddleList.setLayoutManager(linearLayoutManager);
        // The wrapper, not listAdapter, is set on the RecyclerView, and it is given the same
        // layout manager.
        slideInAdapter = new SlideInBottomAnimationAdapter(listAdapter);
        slideInAdapter.layoutManager = linearLayoutManager;
        rvMiddleList.setAdapter(slideInAdapter);
    }

    @Override
    public void initListeners() {
        // The asset read and the Gson parse run off the main thread; only the assignment and the
        // change notice run on the main thread, where RecyclerView requires them.
        Observable.just("advanced.json")
                .map(jsonFileName -> CommonUtils.readAssetFile(AdvancedActivity.this, jsonFileName))
                .map(json -> new Gson().<List<AdvancedBean>>fromJson(json,
                        new TypeToken<List<AdvancedBean>>() {
                        }.getType()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    advancedBeans = beans;
                    // The wrapper's reset() is called before listAdapter announces the new data.
                    slideInAdapter.reset();
                    listAdapter.notifyDataSetChanged();
                });

        adView.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the request starts; a failed load hides only vClear and
        // leaves adView as it is.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No banner, so nothing for the close control to close.
                vClear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The left icon closes the screen, the right icon opens settings, and v_clear hides the banner
     * for 45 s.
     */
    @OnClick({R.id.title_left_iv, R.id.title_right_iv, R.id.v_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_iv:
                openActivity(SettingActivity.class, null);
                break;
            case R.id.v_clear:
                adView.setVisibility(View.GONE);
                vClear.setVisibility(View.GONE);
                // new Handler() posts to the looper of the calling thread, the main one here.
                // After 45 * 1000 = 45000 ms both views are made visible again, including a vClear
                // that a failed load had hidden.
                new Handler().postDelayed(() -> {
                    adView.setVisibility(View.VISIBLE);
                    vClear.setVisibility(View.VISIBLE);
                }, 45 * 1000);
                break;
        }
    }

    @Override
    public void onInterstitialClosed() {
    }

    /**
     * Indexes the enclosing activity's advancedBeans on each call, so replacing that list and
     * notifying is enough to change the rows; a row's position is its index in the list.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return advancedBeans.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            return new ViewHolder(View.inflate(getApplicationContext(), R.layout.advanced_list_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ViewHolder vh = (ViewHolder) holder;
            AdvancedBean bean = advancedBeans.get(pos);
            vh.japaneseView.setText(bean.getJapanese());
            vh.pronunciationView.setText(bean.getPronunciation());
            vh.commentView.setText(bean.getComment());
        }

        /**
         * Looks the three text views up once per holder, so onBindViewHolder only sets text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView japaneseView;
            public TextView pronunciationView;
            public TextView commentView;

            public ViewHolder(View itemView) {
                super(itemView);
                japaneseView = itemView.findViewById(R.id.textViewBigJapanese);
                pronunciationView = itemView.findViewById(R.id.textViewPronunciation);
                commentView = itemView.findViewById(R.id.textViewComment);
            }
        }
    }
}
