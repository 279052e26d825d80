/*
 * Assigns VideoIntroFragment's three TextViews, its WebView, its FrameLayout and its ScrollView
 * from views found by id inside the given root view. findRequiredViewAsType throws when an id is
 * not present in source or the view is of another type, so the fragment's layout must contain all
 * six. unbind sets all six fields to null and then drops the target. A second call finds no target
 * and throws.
 */
package com.bradelin.edu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class VideoIntroFragment_ViewBinding<T extends VideoIntroFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvBuyTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip_title, "field 'tvBuyTipTitle'", TextView.class);
    target.tvBuyTipContent = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip_content, "field 'tvBuyTipContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseTitle = null;
    target.tvBuyTipTitle = null;
    target.tvBuyTipContent = null;
    target.webView = null;
    target.flMain = null;
    target.scView = null;

    // Clearing target is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
