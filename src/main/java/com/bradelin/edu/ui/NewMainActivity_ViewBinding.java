/*
 * Connects clicks on the three tab containers to NewMainActivity.onViewClicked, as its @OnClick
 * annotation asks, and removes them again in unbind. Each click passes through ButterKnife's
 * DebouncingOnClickListener before it reaches the activity.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class NewMainActivity_ViewBinding<T extends NewMainActivity> implements Unbinder {
  protected T target;

  private View view2131296991;

  private View view2131296993;

  private View view2131296992;

  /**
   * findRequiredView fails with the given description if a tab id is missing from the layout. The
   * views are kept in fields so that unbind can clear their listeners.
   */
  @UiThread
  public NewMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "method 'onViewClicked'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_three, "method 'onViewClicked'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Target is set to null at the end, so a second call throws IllegalStateException. Listeners are
   * removed and the view references dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;

    this.target = null;
  }
}
