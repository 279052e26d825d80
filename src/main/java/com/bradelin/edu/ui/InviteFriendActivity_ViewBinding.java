/*
 * Binds the invite screen's views into the activity's fields and sends clicks on five views to its
 * onViewClicked. ll_return and tv_right_more are both stored in a field and given a click
 * listener. ll_share_wechat, ll_shareCircle and ll_saveImg only get a click listener, so they are
 * looked up without a type cast. Each clickable view is also kept in a private field so that
 * unbind can remove its listener. unbind may run once; a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.Banner;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  private View view2131296973;

  private View view2131297702;

  private View view2131296985;

  private View view2131296981;

  private View view2131296976;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is declared as a plain View, so it needs no cast.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    // findRequiredViewAsType fails here with a message naming the field if the layout holds a view
    // of another type under this id.
    target.tvShareFriend = Utils.findRequiredViewAsType(source, R.id.tv_share_friend, "field 'tvShareFriend'", Button.class);
    target.tvSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'tvSaveImg'", Button.class);
    // The banner must be the app's own Banner class, since the activity calls getCurrentView and
    // setPages on it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These three views exist only as click targets; the description names the method, so a
    // missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    view2131296985 = view;
    // Each share or save click goes to onViewClicked, which records the action and starts the
    // permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shareCircle, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saveImg, "method 'onViewClicked'");
    view2131296976 = view;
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
    // Guards against a second unbind after this.target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.tvShareFriend = null;
    target.tvSaveImg = null;
    target.banner = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;

    // Nulling target last marks this binding as cleared for the guard above.
    this.target = null;
  }
}
