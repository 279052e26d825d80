/*
 * Connects the teacher search screen's annotated fields to views in its layout and releases them
 * again. The constructor looks up each view by id, assigns it to the target and routes back-row
 * clicks to onViewClicked. unbind nulls every field, detaches that listener and drops the target,
 * so a second unbind throws IllegalStateException.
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

public class SearchTeachersListActivity_ViewBinding<T extends SearchTeachersListActivity> implements Unbinder {
   protected T target;

   /**
    * Kept so unbind can remove the click listener it set.
    */
   private View llReturnView;

   @UiThread
   public SearchTeachersListActivity_ViewBinding(T target, View source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
      // the given class.
      target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
      target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
      target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
      target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      View view;
      view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
      llReturnView = view;
      // The debouncing listener suppresses rapid repeated clicks, so a double tap calls finish
      // only once.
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

      target.tvMainTitle = null;
      target.tvRightMore = null;
      target.mRecycler = null;
      target.mEmptyLl = null;
      target.smartRefreshLayout = null;

      // The listener is cleared before the reference is dropped, so the view no longer holds the
      // activity.
      llReturnView.setOnClickListener(null);
      llReturnView = null;

      this.target = null;
   }
}
