package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Binds AdvancedActivity's views to its layout and routes clicks on the title icons and vClear to
 * AdvancedActivity.onClick.
 */
public class AdvancedActivity_ViewBinding implements Unbinder
{
  public AdvancedActivity target;

  public View titleLeftView;

  public View titleRightView;

  public View vClearView;

  public AdvancedActivity_ViewBinding(AdvancedActivity paramAdvancedActivity, View paramView)
  {
    this.target = paramAdvancedActivity;
    // findRequiredViewAsType fails with the quoted field name if the id is absent from the layout,
    // so a layout edit that drops a view breaks here, not later.
    paramAdvancedActivity.titleTv = Utils.findRequiredViewAsType(paramView, 2131230931, "field 'titleTv'", TextView.class);
    View localView = Utils.findRequiredView(paramView, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    paramAdvancedActivity.titleLeftIv = Utils.castView(localView, 2131230926, "field 'titleLeftIv'", ImageView.class);
    // The raw view is kept so unbind can detach the listener. The typed field on the activity is
    // nulled separately.
    this.titleLeftView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramAdvancedActivity.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131230928, "field 'titleRightIv' and method 'onClick'");
    paramAdvancedActivity.titleRightIv = Utils.castView(localView, 2131230928, "field 'titleRightIv'", ImageView.class);
    this.titleRightView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramAdvancedActivity.onClick(paramView);
      }
    });
    paramAdvancedActivity.rvMiddleList = Utils.findRequiredViewAsType(paramView, 2131230879, "field 'rvMiddleList'", RecyclerView.class);
    paramAdvancedActivity.adView = Utils.findRequiredViewAsType(paramView, 2131230779, "field 'adView'", AdView.class);
    // vClear is stored as a plain View with no cast, so any view type with this id works.
    localView = Utils.findRequiredView(paramView, 2131230953, "field 'vClear' and method 'onClick'");
    paramAdvancedActivity.vClear = localView;
    this.vClearView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramAdvancedActivity.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind()
  {
    // unbind may run only once. A second call finds target null and throws.
    AdvancedActivity localAdvancedActivity = this.target;
    if (localAdvancedActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localAdvancedActivity.titleTv = null;
    localAdvancedActivity.titleLeftIv = null;
    localAdvancedActivity.titleRightIv = null;
    localAdvancedActivity.rvMiddleList = null;
    localAdvancedActivity.adView = null;
    localAdvancedActivity.vClear = null;
    // Listeners are cleared so the anonymous classes stop holding the activity after unbind.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
    this.titleRightView.setOnClickListener(null);
    this.titleRightView = null;
    this.vClearView.setOnClickListener(null);
    this.vClearView = null;
  }
}
