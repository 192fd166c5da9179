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

  public HomeActivity_ViewBinding(HomeActivity target, View source)
  {
    this.target = target;
    View view = Utils.findRequiredView(source, 2131230843, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, 2131230843, "field 'ivCover'", ImageView.class);
    this.ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230840, "field 'ivBasic' and method 'onClick'");
    target.ivBasic = Utils.castView(view, 2131230840, "field 'ivBasic'", ImageView.class);
    this.ivBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230839, "field 'ivAdvanced' and method 'onClick'");
    target.ivAdvanced = Utils.castView(view, 2131230839, "field 'ivAdvanced'", ImageView.class);
    this.ivAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind()
  {
    HomeActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivCover = null;
    target.ivBasic = null;
    target.ivAdvanced = null;
    this.ivCoverView.setOnClickListener(null);
    this.ivCoverView = null;
    this.ivBasicView.setOnClickListener(null);
    this.ivBasicView = null;
    this.ivAdvancedView.setOnClickListener(null);
    this.ivAdvancedView = null;
  }
}
