/*
 * Finds the effective-order screen's views in the inflated layout and assigns them to the
 * activity's fields. Clicks on the return row, the submit text and the online row all go to the
 * activity's one onViewClicked handler. The constructor must run on the UI thread after the layout
 * exists. unbind() undoes this by clearing the fields and detaching the listeners, and it may
 * succeed only once per binding.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;

/**
 * The type parameter lets a subclass of the activity reuse this binding; target stays referenced
 * until unbind clears it.
 */
public class EffectiveOrderActivity_ViewBinding<T extends EffectiveOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that received a click listener is kept here, so unbind can detach the listener after
   * the activity's own fields have been nulled.
   */
  private View llReturnView;

  private View tvSubmitView;

  private View llUtonOnlineView;

  @UiThread
  public EffectiveOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message names the field
    // and method. castView then checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", FrescoImageView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_uton_online, "field 'llUtonOnline' and method 'onViewClicked'");
    target.llUtonOnline = Utils.castView(view, R.id.ll_uton_online, "field 'llUtonOnline'", LinearLayout.class);
    llUtonOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.tvMainTitle = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_integral = null;
    target.tv_submit = null;
    target.iv_icon = null;
    target.cb_select = null;
    target.llUtonOnline = null;

    // Detaching the listeners matters because each anonymous listener captured target and would
    // otherwise keep the activity reachable from its view.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llUtonOnlineView.setOnClickListener(null);
    llUtonOnlineView = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
