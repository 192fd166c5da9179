package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SettingActivity's title and rows. Each of the five clickable views forwards to
 * SettingActivity.onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder
{
  public SettingActivity target;

  public View titleLeftView;

  public View tvLanguageView;

  public View tvContactView;

  public View tvRateView;

  public View tvShareView;

  public SettingActivity_ViewBinding(SettingActivity paramSettingActivity, View paramView)
  {
    this.target = paramSettingActivity;
    paramSettingActivity.titleTv = Utils.findRequiredViewAsType(paramView, 2131230931, "field 'titleTv'", TextView.class);
    // titleRightIv gets no listener, because setupTitle hides it.
    paramSettingActivity.titleRightIv = Utils.findRequiredViewAsType(paramView, 2131230928, "field 'titleRightIv'", ImageView.class);
    View localView = Utils.findRequiredView(paramView, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    paramSettingActivity.titleLeftIv = Utils.castView(localView, 2131230926, "field 'titleLeftIv'", ImageView.class);
    this.titleLeftView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramSettingActivity.onClick(paramView);
      }
    });
    // Each clickable view is stored in a field, so unbind can later detach its listener.
    localView = Utils.findRequiredView(paramView, 2131230939, "field 'tvLanguage' and method 'onClick'");
    paramSettingActivity.tvLanguage = Utils.castView(localView, 2131230939, "field 'tvLanguage'", TextView.class);
    this.tvLanguageView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramSettingActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230938, "field 'tvContact' and method 'onClick'");
    paramSettingActivity.tvContact = Utils.castView(localView, 2131230938, "field 'tvContact'", TextView.class);
    this.tvContactView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramSettingActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230942, "field 'tvRate' and method 'onClick'");
    paramSettingActivity.tvRate = Utils.castView(localView, 2131230942, "field 'tvRate'", TextView.class);
    this.tvRateView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramSettingActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230944, "field 'tvShare' and method 'onClick'");
    paramSettingActivity.tvShare = Utils.castView(localView, 2131230944, "field 'tvShare'", TextView.class);
    this.tvShareView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramSettingActivity.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind()
  {
    // target is nulled first, so a second unbind throws instead of touching released views.
    SettingActivity localSettingActivity = this.target;
    if (localSettingActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localSettingActivity.titleTv = null;
    localSettingActivity.titleRightIv = null;
    localSettingActivity.tvLanguage = null;
    localSettingActivity.titleLeftIv = null;
    localSettingActivity.tvContact = null;
    localSettingActivity.tvRate = null;
    localSettingActivity.tvShare = null;
    // All five listeners are removed, so the views stop holding references to the activity.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
    this.tvLanguageView.setOnClickListener(null);
    this.tvLanguageView = null;
    this.tvContactView.setOnClickListener(null);
    this.tvContactView = null;
    this.tvRateView.setOnClickListener(null);
    this.tvRateView = null;
    this.tvShareView.setOnClickListener(null);
    this.tvShareView = null;
  }
}
