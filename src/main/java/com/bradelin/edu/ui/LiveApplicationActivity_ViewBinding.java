/*
 * Binds LiveApplicationActivity's back button to its field and hooks both the back and submit
 * buttons to onViewClicked through debounced listeners, keeping each button so unbind can detach
 * it. unbind clears the field and both listeners, then drops the target; calling it twice throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class LiveApplicationActivity_ViewBinding<T extends LiveApplicationActivity> implements Unbinder {
  protected T target;

  private View view2131296680;

  private View view2131296393;

  @UiThread
  public LiveApplicationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_submit has no field on the activity; it is looked up only to attach the listener, yet it
    // must still exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, since target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;

    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    this.target = null;
  }
}
