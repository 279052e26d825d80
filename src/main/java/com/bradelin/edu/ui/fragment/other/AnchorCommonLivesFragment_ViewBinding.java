/*
 * Binds AnchorCommonLivesFragment's annotated view fields from an inflated layout and routes
 * clicks on its five buttons to onViewClicked; unbind undoes both. The constructor looks each view
 * up by id and throws if one is missing or of the wrong type. It keeps the five clickable views in
 * fields of its own so their listeners can be removed later. A binding can be unbound only once.
 */
package com.bradelin.edu.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorCommonLivesFragment_ViewBinding<T extends AnchorCommonLivesFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as in the target's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View startLiveView;

  private View editLiveView;

  private View upLiveView;

  private View downLiveView;

  private View deleteView;

  @UiThread
  public AnchorCommonLivesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onViewClicked'");
    target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
    startLiveView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_live, "field 'btnEditLive' and method 'onViewClicked'");
    target.btnEditLive = Utils.castView(view, R.id.btn_edit_live, "field 'btnEditLive'", Button.class);
    editLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_live, "field 'btnUpLive' and method 'onViewClicked'");
    target.btnUpLive = Utils.castView(view, R.id.btn_up_live, "field 'btnUpLive'", Button.class);
    upLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_live, "field 'btnDownLive' and method 'onViewClicked'");
    target.btnDownLive = Utils.castView(view, R.id.btn_down_live, "field 'btnDownLive'", Button.class);
    downLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBuy is only looked up; it gets no click listener.
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, because the first unbind cleared target at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mEmptyLl = null;
    target.btnStartLive = null;
    target.btnEditLive = null;
    target.btnUpLive = null;
    target.btnDownLive = null;
    target.btnDelete = null;
    target.llBuy = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment, so the views no
    // longer reference it.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    editLiveView.setOnClickListener(null);
    editLiveView = null;
    upLiveView.setOnClickListener(null);
    upLiveView = null;
    downLiveView.setOnClickListener(null);
    downLiveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
