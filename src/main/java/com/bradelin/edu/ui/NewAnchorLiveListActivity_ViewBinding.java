/*
 * Binds NewAnchorLiveListActivity's views. The constructor looks up each id in source, stores the
 * view in the matching activity field and, for clickable ids, attaches a debouncing listener that
 * forwards to target.onViewClicked. Seven ids get listeners; ll_return gets a listener but no
 * field. unbind reverses this: it nulls every field, detaches every listener and clears target.
 * After that, a second unbind throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewAnchorLiveListActivity_ViewBinding<T extends NewAnchorLiveListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what unbind checks to detect a
   * repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View mTvMainTitleView;

  private View mLlLiveAddView;

  private View mCvCardView;

  private View mBtnStartLiveView;

  private View mBtnEditLiveView;

  private View mBtnDeleteView;

  /**
   * ll_return has no field in the activity, so this reference is the only one kept for it.
   */
  private View mLlReturnView;

  @UiThread
  public NewAnchorLiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle' and method 'onViewClicked'");
    target.tvMainTitle = Utils.castView(view, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    mTvMainTitleView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are only looked up and cast to their declared type.
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.ll_emptyLive = Utils.findRequiredViewAsType(source, R.id.ll_emptyLive, "field 'll_emptyLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_liveAdd, "field 'll_liveAdd' and method 'onViewClicked'");
    target.ll_liveAdd = Utils.castView(view, R.id.ll_liveAdd, "field 'll_liveAdd'", LinearLayout.class);
    mLlLiveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_card, "field 'cv_card' and method 'onViewClicked'");
    target.cv_card = Utils.castView(view, R.id.cv_card, "field 'cv_card'", CardView.class);
    mCvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onViewClicked'");
    target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
    mBtnStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_live, "field 'btnEditLive' and method 'onViewClicked'");
    target.btnEditLive = Utils.castView(view, R.id.btn_edit_live, "field 'btnEditLive'", Button.class);
    mBtnEditLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    mBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivLiveCover = Utils.findRequiredViewAsType(source, R.id.fiv_live_cover, "field 'fivLiveCover'", FrescoImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tv_liveTime = Utils.findRequiredViewAsType(source, R.id.tv_liveTime, "field 'tv_liveTime'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.lin_liveAdd = Utils.findRequiredViewAsType(source, R.id.lin_liveAdd, "field 'lin_liveAdd'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Only a listener is attached here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    mLlReturnView = view;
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
    // A second call throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer references the view tree.
    target.tvMainTitle = null;
    target.ll_buy = null;
    target.ll_emptyLive = null;
    target.ll_liveAdd = null;
    target.cv_card = null;
    target.btnStartLive = null;
    target.btnEditLive = null;
    target.btnDelete = null;
    target.fivLiveCover = null;
    target.tvLiveTitle = null;
    target.tv_liveTime = null;
    target.tvIntroduction = null;
    target.lin_liveAdd = null;
    target.smartRefreshLayout = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    mTvMainTitleView.setOnClickListener(null);
    mTvMainTitleView = null;
    mLlLiveAddView.setOnClickListener(null);
    mLlLiveAddView = null;
    mCvCardView.setOnClickListener(null);
    mCvCardView = null;
    mBtnStartLiveView.setOnClickListener(null);
    mBtnStartLiveView = null;
    mBtnEditLiveView.setOnClickListener(null);
    mBtnEditLiveView = null;
    mBtnDeleteView.setOnClickListener(null);
    mBtnDeleteView = null;
    mLlReturnView.setOnClickListener(null);
    mLlReturnView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
