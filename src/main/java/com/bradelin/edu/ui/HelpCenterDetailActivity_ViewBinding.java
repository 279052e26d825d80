/*
 * Binds HelpCenterDetailActivity's question title and content text views, its title bar views and
 * the return and right-image containers to the activity's fields, and sends clicks on both
 * containers to onViewClicked. The constructor requires every id to exist in source and stores the
 * two clickable views. unbind reverses this by nulling the activity's fields, removing both
 * listeners and clearing target, after which a repeat call throws.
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

public class HelpCenterDetailActivity_ViewBinding<T extends HelpCenterDetailActivity> implements Unbinder {
  protected T target;

  private View llReturnClickView;

  /**
   * Held only so unbind can detach the right-image click listener.
   */
  private View llRightImageClickView;

  @UiThread
  public HelpCenterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    // Bound without a type cast, which matches the activity's View-typed field.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_image, "field 'llRightImage' and method 'onViewClicked'");
    target.llRightImage = Utils.castView(view, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    llRightImageClickView = view;
    // Debounced so quick repeated taps are dropped; the handler tells the two containers apart by
    // their ids.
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
    // target doubles as the bound-state flag: it is nulled at the end, so a second unbind fails
    // here instead of touching the already cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;

    llReturnClickView.setOnClickListener(null);
    llReturnClickView = null;
    llRightImageClickView.setOnClickListener(null);
    llRightImageClickView = null;

    this.target = null;
  }
}
