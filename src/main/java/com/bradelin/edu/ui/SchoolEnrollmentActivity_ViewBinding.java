/*
 * Ties SchoolEnrollmentActivity's view fields to views under the given root, and sends clicks on
 * the return bar and the right-hand text to onViewClicked. Each lookup fails if the view is absent
 * or has the wrong type. The two clickable views are kept so unbind can remove their listeners.
 * unbind nulls all eight fields and both listeners, and a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class SchoolEnrollmentActivity_ViewBinding<T extends SchoolEnrollmentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public SchoolEnrollmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no type check is made beyond its presence.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // Looked up once and used both as the llReturn field and as a click target.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener ignores a click that comes too soon after another, then forwards the
    // view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted text names the field in the error raised if the lookup fails.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreView = view;
    // Clicks are forwarded the same way as the return bar's; the activity's handler has no case
    // for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolDesc = Utils.findRequiredViewAsType(source, R.id.tv_school_desc, "field 'tvSchoolDesc'", TextView.class);
    target.tvSchoolBntu = Utils.findRequiredViewAsType(source, R.id.tv_school_bntu, "field 'tvSchoolBntu'", TextView.class);
    target.tvSchoolProfession = Utils.findRequiredViewAsType(source, R.id.tv_school_profession, "field 'tvSchoolProfession'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvSchoolName = null;
    target.tvSchoolDesc = null;
    target.tvSchoolBntu = null;
    target.tvSchoolProfession = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
