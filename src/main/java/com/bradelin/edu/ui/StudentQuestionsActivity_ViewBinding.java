/*
 * Connects StudentQuestionsActivity to its layout. It assigns the title, list, refresh layout and
 * empty view from source into the activity's fields, and sends debounced back-button clicks to the
 * no-argument onViewClicked. unbind clears those fields and the listener, then drops the target,
 * so a second call throws.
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

public class StudentQuestionsActivity_ViewBinding<T extends StudentQuestionsActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public StudentQuestionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    // The view is kept so that unbind can detach the listener.
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mEmptyLl = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
