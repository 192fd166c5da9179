package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder
{
  public HomeActivity target;

  public View ivCoverView;

  public View ivBasicView;

  public View ivAdvancedView;

  public HomeActivity_ViewBinding(HomeActivity paramHomeActivity, View paramView)
  {
    this.target = paramHomeActivity;
    View localView = Utils.findRequiredView(paramView, 2131230843, "field 'ivCover' and method 'onClick'");
    paramHomeActivity.ivCover = Utils.castView(localView, 2131230843, "field 'ivCover'", ImageView.class);
    this.ivCoverView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramHomeActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230840, "field 'ivBasic' and method 'onClick'");
    paramHomeActivity.ivBasic = Utils.castView(localView, 2131230840, "field 'ivBasic'", ImageView.class);
    this.ivBasicView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramHomeActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230839, "field 'ivAdvanced' and method 'onClick'");
    paramHomeActivity.ivAdvanced = Utils.castView(localView, 2131230839, "field 'ivAdvanced'", ImageView.class);
    this.ivAdvancedView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramHomeActivity.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind()
  {
    HomeActivity localHomeActivity = this.target;
    if (localHomeActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localHomeActivity.ivCover = null;
    localHomeActivity.ivBasic = null;
    localHomeActivity.ivAdvanced = null;
    this.ivCoverView.setOnClickListener(null);
    this.ivCoverView = null;
    this.ivBasicView.setOnClickListener(null);
    this.ivBasicView = null;
    this.ivAdvancedView.setOnClickListener(null);
    this.ivAdvancedView = null;
  }
}
