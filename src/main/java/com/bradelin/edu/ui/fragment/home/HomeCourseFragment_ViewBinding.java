/*
 * Connects HomeCourseFragment's annotated view fields to views found in the inflated layout and
 * routes clicks on lin_isUnfold and lin_search to onViewClicked. The constructor sets the bindings
 * up and unbind tears them down, and unbind works only once per instance.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The generic target lets subclasses of HomeCourseFragment use the same binding.
 */
public class HomeCourseFragment_ViewBinding<T extends HomeCourseFragment> implements Unbinder {
  protected T target;

  private View view2131296815;

  private View view2131296827;

  /**
   * Each lookup fails at bind time if the id is absent or the view has another type, so a layout
   * change breaks here and not at first use.
   */
  @UiThread
  public HomeCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rec_classification = Utils.findRequiredViewAsType(source, R.id.rec_classification, "field 'rec_classification'", RecyclerView.class);
    target.rc_categoryList = Utils.findRequiredViewAsType(source, R.id.rc_categoryList, "field 'rc_categoryList'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rc_teacherList = Utils.findRequiredViewAsType(source, R.id.rc_teacherList, "field 'rc_teacherList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_isUnfold = Utils.findRequiredViewAsType(source, R.id.iv_isUnfold, "field 'iv_isUnfold'", ImageView.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_isUnfold, "method 'onViewClicked'");
    // The clicked view is kept so unbind can detach its listener.
    view2131296815 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and both click listeners so the fragment holds no views after it is
   * unbound; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec_classification = null;
    target.rc_categoryList = null;
    target.mEmptyLl = null;
    target.rc_list = null;
    target.rc_teacherList = null;
    target.smartRefreshLayout = null;
    target.iv_isUnfold = null;
    target.ll_category = null;
    target.fl_overlay = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;

    this.target = null;
  }
}
