/*
 * Wires SelectBankCityActivity's views to their fields and routes four clickable containers to its
 * onViewClicked. The constructor looks up each view in source, casts it to its declared type and
 * assigns the field. It attaches a debouncing listener to each of the return, submit, province and
 * city containers, and keeps those views so that unbind can detach them. unbind nulls every bound
 * field, removes the four listeners and drops the target. It can succeed only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class SelectBankCityActivity_ViewBinding<T extends SelectBankCityActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  private View returnClickView;

  private View submitClickView;

  private View provinceClickView;

  private View cityClickView;

  @UiThread
  public SelectBankCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and is used in the
    // error raised if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    returnClickView = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice, for example finishing or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvProvinceBaseline = Utils.findRequiredViewAsType(source, R.id.tv_province_baseline, "field 'tvProvinceBaseline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCityBaseline = Utils.findRequiredViewAsType(source, R.id.tv_city_baseline, "field 'tvCityBaseline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    target.llViewBottom = Utils.findRequiredViewAsType(source, R.id.ll_view_Bottom, "field 'llViewBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.llSubmit = null;
    target.tvProvince = null;
    target.tvProvinceBaseline = null;
    target.llProvince = null;
    target.tvCity = null;
    target.tvCityBaseline = null;
    target.llCity = null;
    target.line6 = null;
    target.contentLayout = null;
    target.llViewBottom = null;

    // Removing each listener breaks the link from the view to the anonymous listener that refers
    // to target.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;

    // A null target marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
