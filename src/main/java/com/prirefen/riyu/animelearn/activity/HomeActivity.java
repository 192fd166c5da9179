/*
 * Shows the home screen: a cover image and two course buttons. Tapping the basic or advanced
 * button marks it selected and opens the matching course activity. On the first run, initData
 * derives a language label from the system locale and stores it under the "language" preference.
 * On every run it reads that label back and swaps in the artwork for that language. The labels
 * written here and by the settings screen must match the strings compared below exactly, or the
 * images are left as the layout sets them.
 */
package com.prirefen.riyu.animelearn.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirefen.riyu.animelearn.common.BaseActivity;

import java.util.Locale;

public class HomeActivity extends BaseActivity
{

  @BindView(2131230843)
  public ImageView ivCover;

  @BindView(2131230840)
  public ImageView ivBasic;

  @BindView(2131230839)
  public ImageView ivAdvanced;

  /**
   * This screen takes no action when an interstitial ad closes.
   */
  @Override
  public void onInterstitialClosed()
  {
  }

  @Override
  public void initListeners()
  {
  }

  @Override
  public void initViews()
  {
  }

  @Override
  public int getLayoutId()
  {
    return 2131427356;
  }

  @OnClick({2131230843, 2131230840, 2131230839})
  public void onClick(View view)
  {
    // Only one of the two course buttons is left selected, matching the course being opened.
    switch (view.getId())
    {
      case 2131230839:
        //转到高级课程
        ivBasic.setSelected(false);
        ivAdvanced.setSelected(true);
        openActivity(AdvancedActivity.class, null);
        break;
      case 2131230840:
        //转到基础课程
        ivBasic.setSelected(true);
        ivAdvanced.setSelected(false);
        openActivity(BasicActivity.class, null);
        break;
      // ivCover is clickable through the binding, but a tap on it ends here without effect.
      case 2131230843:
        break;
    }
  }

  @Override
  public void initData()
  {
    // first time setting up the language
    if (getApplicationContext().getSharedPreferences("first", Context.MODE_PRIVATE).getBoolean("home_first", true))
    {
      // change first status, language setting
      getApplicationContext().getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("home_first", false).commit();
      // pick the default language from the system locale
      String locale = Locale.getDefault().toString().toLowerCase();
      int localeIndex = -1;
      switch (locale)
      {
        case "ko_kr":
          //判断是不是韩语
          localeIndex = 3;
          break;
        case "zh_cn":
          //判断中文
          localeIndex = 0;
          break;
        case "zh_hk":
          //中文繁体
          localeIndex = 2;
          break;
        case "zh_tw":
          //中文台湾
          localeIndex = 1;
          break;
      }
      // Indices 1 and 2 both store the Traditional label, so Taiwan and Hong Kong locales end up
      // the same.
      switch (localeIndex)
      {
        case 0:
          //是中文
          getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "中文简体").commit();
          break;
        case 1:
        case 2:
          //中文繁体
          getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "中文繁體").commit();
          break;
        case 3:
          //韩语
          getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "한국의").commit();
          break;
        default:
          //英文或其他
          getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "English").commit();
          break;
      }
    }
    // An empty or unknown label leaves languageIndex at -1, and no image is set, so the layout's own
    // images stay visible.
    String language = getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "");
    int languageIndex = -1;
    // These indices are separate from the ones in the locale switch. For example, "English" maps
    // to 3 here, while the locale switch reached English through -1.
    switch (language)
    {
      case "한국의":
        //韩语
        languageIndex = 2;
        break;
      case "English":
        //英语
        languageIndex = 3;
        break;
      case "中文繁體":
        //中文繁体
        languageIndex = 0;
        break;
      case "中文简体":
        //中文简体
        languageIndex = 1;
        break;
    }
    switch (languageIndex)
    {
      case 0:
        //中文繁体
        ivCover.setImageResource(2131165309);
        ivBasic.setImageResource(2131165337);
        ivAdvanced.setImageResource(2131165333);
        break;
      case 1:
        //中文简体
        ivCover.setImageResource(2131165312);
        ivBasic.setImageResource(2131165340);
        ivAdvanced.setImageResource(2131165336);
        break;
      case 2:
        //韩语
        ivCover.setImageResource(2131165311);
        ivBasic.setImageResource(2131165339);
        ivAdvanced.setImageResource(2131165335);
        break;
      case 3:
        //英语
        ivCover.setImageResource(2131165310);
        ivBasic.setImageResource(2131165338);
        ivAdvanced.setImageResource(2131165334);
        break;
    }
  }
}
