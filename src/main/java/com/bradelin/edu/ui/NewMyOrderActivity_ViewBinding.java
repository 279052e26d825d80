/*
 * Looks up each of NewMyOrderActivity's bound views by id in the given root view, checks its type
 * and assigns it to the matching field; unbind clears those fields again. The constructor must run
 * before the activity uses any of these fields, and unbind can succeed only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMyOrderActivity_ViewBinding<T extends NewMyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted field name goes into that failure's message.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_list = null;
    target.tv_main_title = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.ll_return = null;

    // Dropping the reference means this binding no longer holds the activity.
    this.target = null;
  }
}
