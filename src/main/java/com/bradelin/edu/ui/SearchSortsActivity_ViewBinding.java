/*
 * Connects SearchSortsActivity's annotated fields to views found under a given root view and
 * forwards clicks on the submit and return buttons to its onViewClicked. The constructor does all
 * lookups and listener setup at once, so a missing or wrongly typed view fails binding
 * immediately. unbind reverses the work: it clears every bound field, removes both click listeners
 * and drops the activity, and a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.ClearEditText;

public class SearchSortsActivity_ViewBinding<T extends SearchSortsActivity> implements Unbinder {
  protected T target;

  private View btnSearchSubmitView;

  private View llReturnView;

  @UiThread
  public SearchSortsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rbSearchBook = Utils.findRequiredViewAsType(source, R.id.rb_search_book, "field 'rbSearchBook'", RadioButton.class);
    target.rbSearchTeacher = Utils.findRequiredViewAsType(source, R.id.rb_search_teacher, "field 'rbSearchTeacher'", RadioButton.class);
    target.rbSearchVideo = Utils.findRequiredViewAsType(source, R.id.rb_search_video, "field 'rbSearchVideo'", RadioButton.class);
    target.rbSearchAudio = Utils.findRequiredViewAsType(source, R.id.rb_search_audio, "field 'rbSearchAudio'", RadioButton.class);
    target.rbSearchLive = Utils.findRequiredViewAsType(source, R.id.rb_search_live, "field 'rbSearchLive'", RadioButton.class);
    target.rb_school = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rb_school'", RadioButton.class);
    target.rgSearchTag = Utils.findRequiredViewAsType(source, R.id.rg_search_tag, "field 'rgSearchTag'", RadioGroup.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", ClearEditText.class);
    // The submit and return buttons are fetched once as plain views, cast for the activity fields
    // and also kept privately, so unbind can still remove their listeners after the fields are
    // cleared.
    view = Utils.findRequiredView(source, R.id.btn_search_submit, "field 'btnSearchSubmit' and method 'onViewClicked'");
    target.btnSearchSubmit = Utils.castView(view, R.id.btn_search_submit, "field 'btnSearchSubmit'", Button.class);
    btnSearchSubmitView = view;
    // Both buttons call the same onViewClicked, which switches on the clicked view's id;
    // DebouncingOnClickListener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvHomeTitle is declared as a plain View, so no cast is made.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbSearchBook = null;
    target.rbSearchTeacher = null;
    target.rbSearchVideo = null;
    target.rbSearchAudio = null;
    target.rbSearchLive = null;
    target.rb_school = null;
    target.rgSearchTag = null;
    target.etSearchKeyword = null;
    target.btnSearchSubmit = null;
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;

    // Removing both listeners drops the references the anonymous listeners hold to the activity.
    btnSearchSubmitView.setOnClickListener(null);
    btnSearchSubmitView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
