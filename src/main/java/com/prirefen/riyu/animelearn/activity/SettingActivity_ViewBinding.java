/*
 * Binds the settings layout into a SettingActivity. It fills the title text, both title icons and
 * the four option rows, and routes taps on the left icon and the four option rows to the
 * activity's onClick. Only those five clickable views are kept here, so that unbind can detach
 * their listeners after nulling all seven activity fields. The constructor must run before the
 * activity touches these fields. unbind may run only once, because it clears target and throws
 * when it finds target already cleared.
 */
package com.prirefen.riyu.animelearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder
{
  public SettingActivity target;

  public View titleLeftView;

  public View tvLanguageView;

  public View tvContactView;

  public View tvRateView;

  public View tvShareView;

  public SettingActivity_ViewBinding(SettingActivity target, View source)
  {
    this.target = target;
    target.titleTv = Utils.findRequiredViewAsType(source, 2131230931, "field 'titleTv'", TextView.class);
    // titleRightIv gets no listener, because initViews hides it.
    target.titleRightIv = Utils.findRequiredViewAsType(source, 2131230928, "field 'titleRightIv'", ImageView.class);
    // findRequiredView throws if the id is missing from source. Casting separately lets the same
    // view fill titleLeftIv and also carry the listener.
    View view = Utils.findRequiredView(source, 2131230926, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, 2131230926, "field 'titleLeftIv'", ImageView.class);
    this.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // All four option rows send taps to the same onClick, which tells them apart by the view id.
    view = Utils.findRequiredView(source, 2131230939, "field 'tvLanguage' and method 'onClick'");
    target.tvLanguage = Utils.castView(view, 2131230939, "field 'tvLanguage'", TextView.class);
    this.tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230938, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, 2131230938, "field 'tvContact'", TextView.class);
    this.tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230942, "field 'tvRate' and method 'onClick'");
    target.tvRate = Utils.castView(view, 2131230942, "field 'tvRate'", TextView.class);
    this.tvRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230944, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, 2131230944, "field 'tvShare'", TextView.class);
    this.tvShareView = view;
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
    SettingActivity target = this.target;
    // target was set to null by an earlier unbind, so a repeated call stops here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleTv = null;
    target.titleRightIv = null;
    target.tvLanguage = null;
    target.titleLeftIv = null;
    target.tvContact = null;
    target.tvRate = null;
    target.tvShare = null;
    // Only the five views that got listeners are cleared here. The title text and the right icon
    // had none.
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
