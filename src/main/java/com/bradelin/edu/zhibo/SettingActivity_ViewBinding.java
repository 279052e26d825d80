/*
 * Connects SettingActivity to its layout: the constructor finds each required view, assigns it to
 * the activity's field, and attaches click listeners that all call onViewClicked. It keeps its own
 * references to the clickable views so that unbind can remove their listeners and clear every
 * field. The constructor must run once before the activity uses its views, and unbind may run only
 * once afterwards.
 */
package com.bradelin.edu.zhibo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View relUserAvatarView;
  private View userNameSetView;
  private View modifyPhoneView;
  private View changeSexView;
  private View returnView;
  private View aboutView;
  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_userAvatar, "field 'ivUserAvatar'", CircleImageView.class);
    // Avatar row is both stored in an activity field and made clickable, so the same view is cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.rel_userAvatar, "field 'relUserAvatar' and method 'onViewClicked'");
    target.relUserAvatar = Utils.castView(view, R.id.rel_userAvatar, "field 'relUserAvatar'", RelativeLayout.class);
    relUserAvatarView = view;
    // The debouncing listener routes the click to onViewClicked, which then uses the view id to
    // choose what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // The remaining clickable rows have no field in the activity; they are only wired to the click
    // handler.
    view = Utils.findRequiredView(source, R.id.lin_userNameSet, "method 'onViewClicked'");
    userNameSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_modifyPhone, "method 'onViewClicked'");
    modifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_changeSex, "method 'onViewClicked'");
    changeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    exitView = view;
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
    // A second call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserAvatar = null;
    target.relUserAvatar = null;
    target.tv_main_title = null;
    target.tv_nickName = null;
    target.tv_phone = null;
    target.tv_sex = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // callbacks into the activity.
    relUserAvatarView.setOnClickListener(null);
    relUserAvatarView = null;
    userNameSetView.setOnClickListener(null);
    userNameSetView = null;
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
    changeSexView.setOnClickListener(null);
    changeSexView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
