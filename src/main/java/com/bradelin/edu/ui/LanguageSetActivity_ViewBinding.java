/*
 * Connects a LanguageSetActivity's view fields to views in a source view and undoes that on
 * unbind. The return container and the right-more text each get a debounced listener that forwards
 * to onViewClicked. Both are kept in private fields so unbind can detach them; the remaining views
 * are only looked up and cast. unbind nulls every field, removes both listeners and drops the
 * target.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class LanguageSetActivity_ViewBinding<T extends LanguageSetActivity> implements Unbinder {
  protected T target;

  private View view2131296973;

  private View view2131297702;

  @UiThread
  public LanguageSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is taken as a plain View, with no cast.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // The right-more text is clickable here, while the right-image container below is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws here rather than failing on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.mRecycler = null;
    target.mEmptyLl = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;

    this.target = null;
  }
}
