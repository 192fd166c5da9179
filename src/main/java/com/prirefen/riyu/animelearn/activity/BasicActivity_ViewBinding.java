/*
 * Binds the views of the basic course screen into fields of a BasicActivity, including a sliding
 * pane container and two recycler lists. Taps on the left title icon, the right title icon and
 * vClear are routed to the activity's onClick. The constructor fills every field from source and
 * keeps the three clickable views here. unbind nulls the fields, removes those three listeners and
 * must be called at most once.
 */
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

public class BasicActivity_ViewBinding implements Unbinder
{
  public BasicActivity target;

  public View titleLeftView;

  public View titleRightView;

  public View vClearView;

  public BasicActivity_ViewBinding(BasicActivity target, View source)
  {
    this.target = target;
    // Each lookup throws if source lacks the id or the view is not of the given class, so a layout
    // change that drops or retypes one of these views fails at bind time rather than later.
    target.splContainer = Utils.findRequiredViewAsType(source, 2131230901, "field 'splContainer'", SlidingPaneLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, 2131230878, "field 'rvList'", RecyclerView.class);
    target.rvMiddleList = Utils.findRequiredViewAsType(source, 2131230879, "field 'rvMiddleList'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, 2131230931, "field 'titleTv'", TextView.class);
    View view = Utils.findRequiredView(source, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, 2131230926, "field 'titleLeftIv'", ImageView.class);
    // Kept so unbind can remove the click listener.
    this.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // view is reused for each clickable lookup, which is why each one is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, 2131230928, "field 'titleRightIv' and method 'onClick'");
    target.titleRightIv = Utils.castView(view, 2131230928, "field 'titleRightIv'", ImageView.class);
    this.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, 2131230779, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, 2131230953, "field 'vClear' and method 'onClick'");
    // vClear keeps the generic View type, so it needs no cast.
    target.vClear = view;
    this.vClearView = view;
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
    BasicActivity target = this.target;
    // Because target is cleared immediately below, calling unbind a second time throws here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.splContainer = null;
    target.rvList = null;
    target.rvMiddleList = null;
    target.titleTv = null;
    target.titleLeftIv = null;
    target.titleRightIv = null;
    target.adView = null;
    target.vClear = null;
    // Each removal uses the reference saved in the constructor. Clearing both the listener and the
    // reference lets the activity and its views be released.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
    this.titleRightView.setOnClickListener(null);
    this.titleRightView = null;
    this.vClearView.setOnClickListener(null);
    this.vClearView = null;
  }
}
