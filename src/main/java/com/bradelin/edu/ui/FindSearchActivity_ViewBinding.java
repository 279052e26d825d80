/*
 * Wires four views of FindSearchActivity's layout (the search view, the two change layouts and the
 * return layout) to the single onViewClicked method, which tells them apart by view id. Each view
 * is looked up once and fails with an error if its id is missing. Each one gets a debouncing
 * listener that drops rapid repeat taps and is kept in a field. unbind must run once afterwards:
 * it removes every listener, drops the kept views and clears target, so a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class FindSearchActivity_ViewBinding<T extends FindSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The kept views exist only so unbind can detach their listeners; nothing else reads them.
   */
  private View view2131297325;

  private View view2131296806;

  private View view2131296813;

  private View view2131296973;

  @UiThread
  public FindSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // No fields of the activity are set here, because its click handling needs only the listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_change, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hotChange, "method 'onViewClicked'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131296973 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;

    this.target = null;
  }
}
