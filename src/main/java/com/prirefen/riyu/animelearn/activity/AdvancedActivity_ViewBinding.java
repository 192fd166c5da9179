/*
 * Binds the views of the advanced course screen into fields of an AdvancedActivity and sends taps
 * on the left title icon, the right title icon and vClear to that activity's onClick. The
 * constructor finds each view inside source, fills the activity field and, for the clickable
 * views, keeps its own reference to the view. unbind later nulls those activity fields, detaches
 * the listeners through the kept references, and can succeed only once.
 */
package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class AdvancedActivity_ViewBinding implements Unbinder
{
  public AdvancedActivity target;

  public View titleLeftView;

  public View titleRightView;

  public View vClearView;

  public AdvancedActivity_ViewBinding(AdvancedActivity target, View source)
  {
    this.target = target;
    target.titleTv = Utils.findRequiredViewAsType(source, 2131230931, "field 'titleTv'", TextView.class);
    // Utils.findRequiredView throws when source has no view with this id, so the layout must
    // contain every bound view. The view is looked up first and cast afterwards, so one reference
    // can both fill the field and receive the listener.
    View view = Utils.findRequiredView(source, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, 2131230926, "field 'titleLeftIv'", ImageView.class);
    this.titleLeftView = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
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
    target.rvMiddleList = Utils.findRequiredViewAsType(source, 2131230879, "field 'rvMiddleList'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, 2131230779, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, 2131230953, "field 'vClear' and method 'onClick'");
    // vClear is stored as a plain View with no cast, so any view type in the layout satisfies it.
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
    AdvancedActivity target = this.target;
    // target is nulled just below, so this check is what makes a second unbind fail instead of
    // dereferencing cleared fields.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleTv = null;
    target.titleLeftIv = null;
    target.titleRightIv = null;
    target.rvMiddleList = null;
    target.adView = null;
    target.vClear = null;
    // Listeners are removed through the references kept here, because the matching activity fields
    // have just been nulled.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
    this.titleRightView.setOnClickListener(null);
    this.titleRightView = null;
    this.vClearView.setOnClickListener(null);
    this.vClearView = null;
  }
}
