/*
 * Binds AboutUsActivity's annotated fields to views found under a source view and routes clicks on
 * the return and jump rows to target.onViewClicked through debouncing listeners. The constructor
 * does all lookups at once; unbind clears the fields, removes both listeners and drops the target,
 * and may run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llReturnView;

  private View llJumpToNetView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or of the wrong type; the description string names the field in
    // that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // ll_return backs both a field and the click method, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivAppLogo = Utils.findRequiredViewAsType(source, R.id.fiv_app_logo, "field 'fivAppLogo'", FrescoImageView.class);
    target.tvShowNet = Utils.findRequiredViewAsType(source, R.id.tv_show_net, "field 'tvShowNet'", TextView.class);
    // ll_jump_to_net has a click handler but no field, so it is only kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_jump_to_net, "method 'onViewClicked'");
    llJumpToNetView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.fivAppLogo = null;
    target.tvShowNet = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llJumpToNetView.setOnClickListener(null);
    llJumpToNetView = null;

    this.target = null;
  }
}
