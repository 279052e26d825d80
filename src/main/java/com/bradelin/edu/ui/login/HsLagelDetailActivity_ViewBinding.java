/*
 * Binds HsLagelDetailActivity's five view fields from its layout and wires ll_return so a click
 * calls onViewClicked; unbind clears those fields and the listener and may be called only once.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class HsLagelDetailActivity_ViewBinding<T extends HsLagelDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296973;

  @UiThread
  public HsLagelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // ll_return is looked up once and used both as a field, cast to LinearLayout, and as the click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvHsLage = Utils.findRequiredViewAsType(source, R.id.tv_hs_lage, "field 'tvHsLage'", TextView.class);
    target.activityHaojiLagel = Utils.findRequiredViewAsType(source, R.id.activity_haoji_lagel, "field 'activityHaojiLagel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvHsLage = null;
    target.activityHaojiLagel = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
