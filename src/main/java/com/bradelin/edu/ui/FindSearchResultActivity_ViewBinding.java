/*
 * Connects a FindSearchResultActivity to its inflated layout. The constructor looks up each
 * required child of the source view, casts it and stores it in the matching field of the target.
 * It also attaches a debounced click listener to three views, and all three call
 * target.onViewClicked. The clickable views are also kept in private fields so that unbind can
 * detach their listeners later. unbind reverses all of this by clearing every target field, every
 * listener and finally the target, so a second call throws IllegalStateException.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class FindSearchResultActivity_ViewBinding<T extends FindSearchResultActivity> implements Unbinder {
  /**
   * Held from the constructor until unbind; it becomes null afterwards and then serves as the
   * "already cleared" marker checked at the top of unbind.
   */
  protected T target;

  /**
   * Each of these three View fields exists only so unbind can remove the listener it set; they are
   * assigned in the constructor and nulled in unbind.
   */
  private View view2131296810;

  private View view2131296637;

  private View view2131297455;

  @UiThread
  public FindSearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class; the quoted text names the field in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rc_popularSearchList = Utils.findRequiredViewAsType(source, R.id.rc_popularSearchList, "field 'rc_popularSearchList'", RecyclerView.class);
    target.rc_historySearchList = Utils.findRequiredViewAsType(source, R.id.rc_historySearchList, "field 'rc_historySearchList'", RecyclerView.class);
    target.rc_searchResultList = Utils.findRequiredViewAsType(source, R.id.rc_searchResultList, "field 'rc_searchResultList'", RecyclerView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'onViewClicked'");
    target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    view2131296810 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all three
    // listeners call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_searchLayout = Utils.findRequiredViewAsType(source, R.id.lin_searchLayout, "field 'lin_searchLayout'", LinearLayout.class);
    target.ll_searchResult = Utils.findRequiredViewAsType(source, R.id.ll_searchResult, "field 'll_searchResult'", LinearLayout.class);
    target.tv_historySearch = Utils.findRequiredViewAsType(source, R.id.tv_historySearch, "field 'tv_historySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_searchDelete, "field 'ib_searchDelete' and method 'onViewClicked'");
    target.ib_searchDelete = Utils.castView(view, R.id.ib_searchDelete, "field 'ib_searchDelete'", ImageButton.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // tv_cancel has no field on the target, only a listener, so the lookup text mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297455 = view;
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
    // Fails fast on a repeated call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.rc_popularSearchList = null;
    target.rc_historySearchList = null;
    target.rc_searchResultList = null;
    target.lin_delete = null;
    target.lin_searchLayout = null;
    target.ll_searchResult = null;
    target.tv_historySearch = null;
    target.ib_searchDelete = null;
    target.mRecycler = null;
    target.mEmptyLl = null;

    // Removing each listener stops the view from keeping a reference to the anonymous class, which
    // captures the target.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;

    // Cleared last, so any later unbind call is stopped by the guard above.
    this.target = null;
  }
}
