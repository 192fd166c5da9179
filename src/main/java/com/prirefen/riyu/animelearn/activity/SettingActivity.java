/*
 * Runs the settings screen: language choice, sharing, rating, a feedback email and a back icon. A
 * tap on the language row either shows a loaded interstitial ad, after which onInterstitialClosed
 * opens the dialog, or opens the dialog directly. Picking a row sets the resource configuration's
 * locale and stores the matching label under the "language" preference. It then restarts the app
 * at HomeActivity in a fresh task, where that label selects the artwork. initData displays the
 * stored label.
 */
package com.prirefen.riyu.animelearn.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirefen.riyu.animelearn.common.BaseActivity;

import java.util.Locale;

public class SettingActivity extends BaseActivity
{

  @BindView(2131230939)
  public TextView tvLanguage;

  @BindView(2131230926)
  public ImageView titleLeftIv;

  @BindView(2131230928)
  public ImageView titleRightIv;

  @BindView(2131230931)
  public TextView titleTv;

  @BindView(2131230938)
  public TextView tvContact;

  @BindView(2131230942)
  public TextView tvRate;

  @BindView(2131230944)
  public TextView tvShare;

  @Override
  public void initListeners()
  {
  }

  @Override
  public int getLayoutId()
  {
    return 2131427377;
  }

  @Override
  public void initViews()
  {
    titleTv.setText(getString(2131624025));
    // The right title icon has no use here, so it is hidden and its binding attaches no listener.
    titleRightIv.setVisibility(View.GONE);
  }

  @OnClick({2131230926, 2131230939, 2131230938, 2131230942, 2131230944})
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case 2131230939:
        // show the ad first if one is ready; the dialog follows in onInterstitialClosed()
        if (interstitialAd.isLoaded())
        {
          interstitialAd.show();
          return;
        }
        showLanguageDialog();
        break;
      case 2131230944:
        // The share text is plain text with this package's store page, sent through a chooser so
        // the user picks the target app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(2131624020));
        intent.putExtra(Intent.EXTRA_TEXT, "Install this app \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getTitle()));
        break;
      case 2131230942:
        // A market: URI needs a store app. With none installed the tap does nothing.
        try
        {
          // The market: scheme needs an installed store app to resolve.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e)
        {
        }
        break;
      case 2131230938:
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser toward mail apps. The body ends with two
        // newlines, so the user's text starts below the prefilled line.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(2131623991));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(2131623989) + "\n\n");
        startActivity(Intent.createChooser(emailIntent, getString(2131623990)));
        break;
      case 2131230926:
        finish();
        break;
    }
  }

  @Override
  public void onInterstitialClosed()
  {
    showLanguageDialog();
  }

  @Override
  public void initData()
  {
    // If no language has been stored yet, the default "" leaves the row blank.
    tvLanguage.setText(getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", ""));
  }

  public final void showLanguageDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The listener's which is the row index in this array. Rows 0 to 3 must therefore be
    // Traditional Chinese, Simplified Chinese, Korean and English, in that order.
    String[] items = this.getResources().getStringArray(2130837504);
    //监听
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        //获得res资源对象
        Resources resources = SettingActivity.this.getResources();
        //获得屏幕参数：主要是分辨率，像素等。
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //获得设置对象
        Configuration configuration = resources.getConfiguration();
        // A which value outside 0 to 3 changes neither the locale nor the preference, but it still
        // triggers the restart below.
        switch (which)
        {
          case 0:
            //中文繁体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
              configuration.setLocale(Locale.TRADITIONAL_CHINESE);
            } else
            {
              configuration.locale = Locale.TRADITIONAL_CHINESE;
            }
            // This label must equal the string HomeActivity compares, or the home screen keeps the
            // layout's default images.
            getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "中文繁體").commit();
            break;
          case 1:
            //中文简体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
              configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
            } else
            {
              configuration.locale = Locale.SIMPLIFIED_CHINESE;
            }
            getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "中文简体").commit();
            break;
          case 2:
            //韩语
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
              configuration.setLocale(Locale.KOREA);
            } else
            {
              configuration.locale = Locale.KOREA;
            }
            getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "한국의").commit();
            break;
          case 3:
            //英语
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
              configuration.setLocale(Locale.ENGLISH);
            } else
            {
              configuration.locale = Locale.ENGLISH;
            }
            getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "English").commit();
            break;
        }
        // The new locale is applied to this app's resources before the restart, so the recreated
        // screens load text in that language.
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, including this one.
        // HomeActivity becomes the only screen and rereads the label in initData.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
    };


    builder.setItems(items, listener);
    builder.create().show();
  }
}
