/*
 * Connects a ClassifyFragment to its inflated layout. The constructor looks up each required view
 * under the given source and stores it in the fragment's fields. It also attaches click handlers
 * to four views, and all four forward to the fragment's single onViewClicked method. unbind
 * reverses this by clearing the fragment fields and detaching the handlers, so the fragment must
 * not use those fields after that call.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.ClearEditText;
import com.bradelin.edu.views.FrescoImageView;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these four private fields keeps one clickable view so that unbind can remove its
   * listener later; the fragment itself has no field for the last of them.
   */
  private View view2131755307;

  private View view2131756905;

  private View view2131756464;

  private View view2131755414;

  @UiThread
  public ClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is missing
    // from the layout, so a layout without fiv_icon cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.fiv_icon, "field 'fivIcon' and method 'onViewClicked'");
    target.fivIcon = Utils.castView(view, R.id.fiv_icon, "field 'fivIcon'", FrescoImageView.class);
    view2131755307 = view;
    // The debouncing listener drops clicks that come right after another click. All four handlers
    // share onViewClicked and pass it the clicked view, so that method can branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    // castView also checks the found view against the given class and reports this field's
    // description if the type does not match.
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view2131756905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTeacherBrand = Utils.findRequiredViewAsType(source, R.id.ll_teacher_brand, "field 'llTeacherBrand'", RelativeLayout.class);
    target.rc_classification = Utils.findRequiredViewAsType(source, R.id.rc_classification, "field 'rc_classification'", RecyclerView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tv_classification' and method 'onViewClicked'");
    target.tv_classification = Utils.castView(view, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    view2131756464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    // iv_icon is looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    view2131755414 = view;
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
    // Calling unbind twice throws here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fivIcon = null;
    target.tvTeacherName = null;
    target.tvFollow = null;
    target.tvAttention = null;
    target.llTeacherBrand = null;
    target.rc_classification = null;
    target.rc_list = null;
    target.tv_classification = null;
    target.mEmptyLl = null;
    target.et_search = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the fragment, so
    // these views no longer keep the fragment reachable through them.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131756905.setOnClickListener(null);
    view2131756905 = null;
    view2131756464.setOnClickListener(null);
    view2131756464 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;

    this.target = null;
  }
}
