/*
 * Wires an InviteFriendListActivity's view fields to views found in a source view, and clears them
 * again on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. The return and right-image containers also get debounced click listeners that call the
 * activity's onViewClicked, and both containers are kept in private fields. unbind may run only
 * once: it nulls every bound field, detaches both listeners through the kept views and drops the
 * target, so a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFriendListActivity_ViewBinding<T extends InviteFriendListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the return container's listener after the activity's field has
   * been nulled.
   */
  private View view2131296973;

  private View view2131296975;

  @UiThread
  public InviteFriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so no type is checked for this field.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // Repeated taps are filtered by the debouncing listener before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_image, "field 'llRightImage' and method 'onViewClicked'");
    target.llRightImage = Utils.castView(view, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.tvInviteNum = null;

    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;

    this.target = null;
  }
}
