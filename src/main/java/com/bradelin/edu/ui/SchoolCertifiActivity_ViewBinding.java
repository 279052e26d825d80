/*
 * Fills SchoolCertifiActivity's six view fields from views found by id in a source view. Clicks on
 * both the return layout and the image go to the single target.onViewClicked(View), which tells
 * them apart by id. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the target reference first, nulls each field, and throws if it is
 * called a second time.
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
import com.bradelin.edu.views.FrescoImageView;

public class SchoolCertifiActivity_ViewBinding<T extends SchoolCertifiActivity> implements Unbinder {
  protected T target;

  private View view2131296973;

  private View view2131296578;

  @UiThread
  public SchoolCertifiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is bound as a plain View with no cast, which matches its declared type.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // Passing the clicked view p0 lets the activity's switch on getId tell the two click sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fiv_img, "field 'fivImg' and method 'onViewClicked'");
    target.fivImg = Utils.castView(view, R.id.fiv_img, "field 'fivImg'", FrescoImageView.class);
    view2131296578 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.fivImg = null;

    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    // Both listeners have to be detached, since each anonymous listener holds a reference to the
    // target.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
