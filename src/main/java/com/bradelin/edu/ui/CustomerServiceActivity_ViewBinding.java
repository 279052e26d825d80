/*
 * Binds tvHomeTitle, llReturn and tvMainTitle into CustomerServiceActivity. It also registers
 * debouncing click listeners on ll_return, lin_modifyPhone and lin_qq, and all three call
 * target.onViewClicked, which branches on the view ID. lin_modifyPhone and lin_qq have no field in
 * the activity, so this class holds their only references. unbind reverses all of this.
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

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view here carries a listener that unbind must remove.
   */
  private View view2131296973;

  private View view2131296822;

  private View view2131296826;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // A required lookup, so a layout without lin_modifyPhone fails here instead of silently losing
    // the click.
    view = Utils.findRequiredView(source, R.id.lin_modifyPhone, "method 'onViewClicked'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qq, "method 'onViewClicked'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as finished; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;

    // Detaching the listeners stops the three views from calling into the activity after
    // unbinding.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;

    this.target = null;
  }
}
