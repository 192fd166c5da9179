/*
 * Base for screens. onCreate inflates the subclass layout, binds the views, installs the toolbar
 * and restores the saved login record. It then runs the subclass's view, data and listener hooks
 * in that order, and last prepares an interstitial ad and a loading dialog. The ad and dialog
 * exist only after those hooks return, so the hooks must not use them. The activity is registered
 * with EventBus between onStart and onStop, and a showing loading dialog is dismissed on stop.
 */
package com.prirefen.riyu.animelearn.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.prirefen.riyu.animelearn.R;
import com.prirefen.riyu.animelearn.bean.LoginBean;
import com.prirefen.riyu.animelearn.event.EmptyEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    public AlertDialog progressDialog;

    private LoginBean loginBean = new LoginBean();
    public InterstitialAd interstitialAd = null;

    /**
     * Needs interstitialAd to be non-null, so it works only after onCreate has created it.
     */
    public static void loadInterstitialAd(BaseActivity baseActivity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        baseActivity.interstitialAd.loadAd(adRequest);
    }

    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void initData();
    public abstract void initListeners();
    public abstract void onInterstitialClosed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Binding must follow setContentView so that the annotated views exist in the hierarchy.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        try {
            SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
            String loginStr = sp.getString("loginBean", "{}");
            // With nothing stored, the default "{}" yields an empty LoginBean; if parsing throws,
            // the error is logged and the earlier empty instance stays.
            loginBean = new Gson().fromJson(loginStr, LoginBean.class);
        } catch (Exception e){
            Log.e("BaseActivity", "e: " + e.getLocalizedMessage() );
        }
        initViews();
        initData();
        initListeners();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested before the subclass hook runs, so one is already
                // loading when the hook returns.
                loadInterstitialAd(BaseActivity.this);
                onInterstitialClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        View v = View.inflate(this, R.layout.dialog_loading, null);
        progressDialog = new AlertDialog.Builder(this).setView(v).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (progressDialog !=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(EmptyEvent event) {
    }

}
