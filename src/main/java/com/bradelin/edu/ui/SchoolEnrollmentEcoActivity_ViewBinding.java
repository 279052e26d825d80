/*
 * Ties SchoolEnrollmentEcoActivity's four view fields to views under the given root, and sends
 * clicks on the return bar and the right-hand text to onViewClicked. Each lookup fails if the view
 * is missing or has the wrong type. unbind nulls the fields, detaches both listeners, and throws
 * on a second call.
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

public class SchoolEnrollmentEcoActivity_ViewBinding<T extends SchoolEnrollmentEcoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public SchoolEnrollmentEcoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so only its presence is checked.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // Looked up once for both the llReturn field and its click listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener drops a click that comes too soon after another, and hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreView = view;
    // Forwarded like the return bar; the handler has no case for this id.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;

    // Listeners are cleared so the views stop calling into the finished activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;

    this.target = null;
  }
}
