package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Binds BasicActivity's sliding pane, two lists, title, ad and vClear. Clicks on the title icons
 * and vClear go to BasicActivity.onClick.
 */
public class BasicActivity_ViewBinding implements Unbinder
{
  public BasicActivity target;

  public View titleLeftView;

  public View titleRightView;

  public View vClearView;

  public BasicActivity_ViewBinding(BasicActivity paramBasicActivity, View paramView)
  {
    this.target = paramBasicActivity;
    // Every lookup here is required, so the layout must hold all of these ids or construction
    // throws.
    paramBasicActivity.splContainer = Utils.findRequiredViewAsType(paramView, 2131230901, "field 'splContainer'", SlidingPaneLayout.class);
    paramBasicActivity.rvList = Utils.findRequiredViewAsType(paramView, 2131230878, "field 'rvList'", RecyclerView.class);
    paramBasicActivity.rvMiddleList = Utils.findRequiredViewAsType(paramView, 2131230879, "field 'rvMiddleList'", RecyclerView.class);
    paramBasicActivity.titleTv = Utils.findRequiredViewAsType(paramView, 2131230931, "field 'titleTv'", TextView.class);
    View localView = Utils.findRequiredView(paramView, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    paramBasicActivity.titleLeftIv = Utils.castView(localView, 2131230926, "field 'titleLeftIv'", ImageView.class);
    // Kept so unbind can remove the click listener.
    this.titleLeftView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramBasicActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230928, "field 'titleRightIv' and method 'onClick'");
    paramBasicActivity.titleRightIv = Utils.castView(localView, 2131230928, "field 'titleRightIv'", ImageView.class);
    this.titleRightView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramBasicActivity.onClick(paramView);
      }
    });
    paramBasicActivity.adView = Utils.findRequiredViewAsType(paramView, 2131230779, "field 'adView'", AdView.class);
    localView = Utils.findRequiredView(paramView, 2131230953, "field 'vClear' and method 'onClick'");
    // vClear needs no cast, so its id may sit on a view of any type.
    paramBasicActivity.vClear = localView;
    this.vClearView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramBasicActivity.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind()
  {
    // A repeat unbind throws because target is nulled on the first call.
    BasicActivity localBasicActivity = this.target;
    if (localBasicActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localBasicActivity.splContainer = null;
    localBasicActivity.rvList = null;
    localBasicActivity.rvMiddleList = null;
    localBasicActivity.titleTv = null;
    localBasicActivity.titleLeftIv = null;
    localBasicActivity.titleRightIv = null;
    localBasicActivity.adView = null;
    localBasicActivity.vClear = null;
    // Removing the listeners drops their captured reference to the activity.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
    this.titleRightView.setOnClickListener(null);
    this.titleRightView = null;
    this.vClearView.setOnClickListener(null);
    this.vClearView = null;
  }
}
