/*
 * Connects the introduction fragment's six view fields to views found by id under the given root.
 * unbind sets them back to null and drops the fragment reference.
 */
package com.bradelin.edu.ui.fragment.home;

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

public class VideosIntroduceFragment_ViewBinding<T extends VideosIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideosIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the stated type, so a layout mismatch shows up as soon as binding runs.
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
    // Guards against unbinding twice: the first call clears the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseTitle = null;
    target.tvBuyTipTitle = null;
    target.tvBuyTipContent = null;
    target.webView = null;
    target.flMain = null;
    target.scView = null;

    this.target = null;
  }
}
