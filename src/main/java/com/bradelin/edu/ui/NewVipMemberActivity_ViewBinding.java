/*
 * Connects NewVipMemberActivity's views to its fields and click handler. The constructor looks up
 * each required view in source, casts it and stores it on the target. It routes clicks from six
 * views through DebouncingOnClickListener to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and may run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.DistanceScrollView;

/**
 * The generic bound lets the same binder serve NewVipMemberActivity or any subclass of it.
 */
public class NewVipMemberActivity_ViewBinding<T extends NewVipMemberActivity> implements Unbinder {
  protected T target;

  /**
   * The raw views that received listeners are kept here so unbind can detach those listeners
   * later.
   */
  private View btnBuyVip1View;

  private View btnBuyVip2View;

  private View btnBuyVip3View;

  private View llReturnView;

  private View ivShareView;

  private View btnBuyVip0View;

  @UiThread
  public NewVipMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_1, "field 'btnBuyVip1' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before assigning the field, and fails
    // with the given description if it is not.
    target.btnBuyVip1 = Utils.castView(view, R.id.btn_buy_vip_1, "field 'btnBuyVip1'", Button.class);
    btnBuyVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_2, "field 'btnBuyVip2' and method 'onViewClicked'");
    target.btnBuyVip2 = Utils.castView(view, R.id.btn_buy_vip_2, "field 'btnBuyVip2'", Button.class);
    btnBuyVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_3, "field 'btnBuyVip3' and method 'onViewClicked'");
    target.btnBuyVip3 = Utils.castView(view, R.id.btn_buy_vip_3, "field 'btnBuyVip3'", Button.class);
    btnBuyVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step; tvHomeTitle is kept
    // as a plain View, so no cast is made.
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", DistanceScrollView.class);
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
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
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button has no field on the activity, so only its listener is set, and the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_0, "method 'onViewClicked'");
    btnBuyVip0View = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown is what makes any repeat call hit the guard
    // above.
    this.target = null;

    target.btnBuyVip1 = null;
    target.btnBuyVip2 = null;
    target.btnBuyVip3 = null;
    target.scrView = null;
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.ivShare = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer hold the activity.
    btnBuyVip1View.setOnClickListener(null);
    btnBuyVip1View = null;
    btnBuyVip2View.setOnClickListener(null);
    btnBuyVip2View = null;
    btnBuyVip3View.setOnClickListener(null);
    btnBuyVip3View = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnBuyVip0View.setOnClickListener(null);
    btnBuyVip0View = null;
  }
}
