/*
 * Binds the search screen's keyword field, return row and title to the activity, and sends clicks
 * on the return row and search button to onViewClicked. unbind clears the three fields and both
 * listeners, and it can succeed only once.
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
import com.bradelin.edu.zhibo.ClearEditText;

public class EffectiveOrderSearchActivity_ViewBinding<T extends EffectiveOrderSearchActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  private View btnSearchSubmitView;

  @UiThread
  public EffectiveOrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // The search button has a click handler but no field in the activity, so only this binding
    // keeps its View, for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.btn_search_submit, "method 'onViewClicked'");
    btnSearchSubmitView = view;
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
    // A null target means unbind already ran, so the call throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearchKeyword = null;
    target.llReturn = null;
    target.tvMainTitle = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;
    btnSearchSubmitView.setOnClickListener(null);
    btnSearchSubmitView = null;

    this.target = null;
  }
}
