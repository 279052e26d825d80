/*
 * Connects the video search screen's annotated fields to views in its layout and releases them
 * again. The constructor finds each view by id, and the back row is both stored in llReturn and
 * given a click listener that calls onViewClicked. tvHomeTitle is bound as a plain View. unbind
 * nulls each field, removes the listener and drops the target, and throws IllegalStateException if
 * called again.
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

public class SearchVideosListActivity_ViewBinding<T extends SearchVideosListActivity> implements Unbinder {
   protected T target;

   /**
    * Held separately so unbind can detach the listener after llReturn is nulled.
    */
   private View llReturnView;

   @UiThread
   public SearchVideosListActivity_ViewBinding(T target, View source) {
      this.target = target;

      target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
      View view;
      // One lookup serves both the llReturn field and the click handler; castView then checks that
      // it is a LinearLayout.
      view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
      target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
      llReturnView = view;
      // The debouncing listener suppresses rapid repeated taps, so a double tap triggers finish
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
      target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeTitle = null;
      target.llReturn = null;
      target.tvMainTitle = null;
      target.mRecycler = null;
      target.smartRefreshLayout = null;
      target.mEmptyLl = null;

      // Removing the listener before dropping the reference releases the view's hold on the
      // activity.
      llReturnView.setOnClickListener(null);
      llReturnView = null;

      this.target = null;
   }
}
