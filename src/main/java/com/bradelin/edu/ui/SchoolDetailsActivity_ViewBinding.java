/*
 * Ties SchoolDetailsActivity's view fields to views found under the given root, and routes clicks
 * on the image and the return bar to onViewClicked. The constructor looks up each view, failing if
 * one is absent or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every field and listener and throws if called a second time.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.ExpandTextView;
import com.bradelin.edu.views.FrescoImageView;

public class SchoolDetailsActivity_ViewBinding<T extends SchoolDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivImageView;

  private View llReturnView;

  @UiThread
  public SchoolDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is missing or the view has
    // another type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", ExpandTextView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", TextView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", FrescoImageView.class);
    // The image view is looked up once and then serves as both the ivImage field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", FrescoImageView.class);
    ivImageView = view;
    // The debouncing listener drops a click that follows another too closely, and passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return bar has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnView = view;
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
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.tv_introduce = null;
    target.tv_schoolName = null;
    target.rc_list = null;
    target.ivIcon = null;
    target.ivImage = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    // Clearing target last is what makes a later unbind fail at the check above.
    this.target = null;
  }
}
