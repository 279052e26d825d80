/*
 * Connects the menu layout to AnchorRedPakageHandleDialog by looking up four views, storing them
 * in the dialog's fields and routing clicks on the three rows to onViewClicked. The constructor
 * does all lookups at once. unbind later clears the fields and click listeners, so the dialog
 * holds no views after its own view is destroyed.
 */
package com.bradelin.live.ui.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class AnchorRedPakageHandleDialog_ViewBinding<T extends AnchorRedPakageHandleDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here so unbind can remove the listener it set.
   */
  private View view2131296979;

  private View view2131296887;

  private View view2131296852;

  @UiThread
  public AnchorRedPakageHandleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so a mismatched layout fails at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ll_send_red_pakage, "field 'llSendRedPakage' and method 'onViewClicked'");
    target.llSendRedPakage = Utils.castView(view, R.id.ll_send_red_pakage, "field 'llSendRedPakage'", LinearLayout.class);
    view2131296979 = view;
    // Clicks are debounced: after one click, further clicks are ignored until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_red_pakage_record, "field 'llCheckRedPakageRecord' and method 'onViewClicked'");
    target.llCheckRedPakageRecord = Utils.castView(view, R.id.ll_check_red_pakage_record, "field 'llCheckRedPakageRecord'", LinearLayout.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_cancle, "field 'liveCancle' and method 'onViewClicked'");
    target.liveCancle = Utils.castView(view, R.id.live_cancle, "field 'liveCancle'", LinearLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dismiss area gets no listener here; the dialog attaches its own touch listener in
    // initView.
    target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSendRedPakage = null;
    target.llCheckRedPakageRecord = null;
    target.liveCancle = null;
    target.mViewDis = null;

    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }
}
