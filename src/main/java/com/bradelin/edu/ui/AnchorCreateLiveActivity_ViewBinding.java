/*
 * Connects an AnchorCreateLiveActivity instance to the views of its inflated layout. The
 * constructor looks up each view by resource id and stores it in the matching field of target. For
 * the clickable rows, images and buttons, it also keeps the view in a private field and installs a
 * listener that forwards clicks to target.onViewClicked. unbind reverses this: it nulls every
 * target field, detaches each listener and drops the held views and target, so it works only after
 * the constructor and only once. The lookups are required, so a layout that lacks one of these
 * ids, or holds a view of another class under it, fails during construction.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

/**
 * Generic over T so one binding serves the activity and any subclass; it touches only the fields
 * and the onViewClicked method reachable through T.
 */
public class AnchorCreateLiveActivity_ViewBinding<T extends AnchorCreateLiveActivity> implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared at the end of unbind, whose null
   * check on it is what rejects a second unbind.
   */
  protected T target;

  /**
   * Each view that gets a click listener is also kept in its own field like this one, so unbind
   * can remove the listener from exactly those views; views bound without a listener need no such
   * field.
   */
  private View view2131296973;

  private View view2131296945;

  private View view2131296938;

  private View view2131296951;

  private View view2131296940;

  private View view2131296764;

  private View view2131296765;

  private View view2131296949;

  private View view2131296397;

  private View view2131296398;

  private View view2131296952;

  /**
   * Must run on the UI thread once source holds the activity layout; the quoted description names
   * the field, and the method where there is one, in the exception thrown when a required view is
   * missing or, for typed lookups, of the wrong class.
   */
  @UiThread
  public AnchorCreateLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view class under this id satisfies the lookup.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // Clickable views follow the same steps each time: an untyped lookup whose error text names
    // both the field and onViewClicked, a castView to the field's class, storing the view for
    // unbind, then attaching a listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // The listener captures target and passes the clicked view through unchanged, so onViewClicked
    // has to tell the views apart by id; the debouncing base class suppresses repeated clicks in
    // quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.etLiveHeadInput = Utils.findRequiredViewAsType(source, R.id.et_live_head_input, "field 'etLiveHeadInput'", EditText.class);
    target.llLiveHeadInput = Utils.findRequiredViewAsType(source, R.id.ll_live_head_input, "field 'llLiveHeadInput'", LinearLayout.class);
    target.tvLiveHeadSort = Utils.findRequiredViewAsType(source, R.id.tv_live_head_sort, "field 'tvLiveHeadSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_head_sort, "field 'llLiveHeadSort' and method 'onViewClicked'");
    target.llLiveHeadSort = Utils.castView(view, R.id.ll_live_head_sort, "field 'llLiveHeadSort'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiveAttr = Utils.findRequiredViewAsType(source, R.id.tv_live_attr, "field 'tvLiveAttr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_attr, "field 'llLiveAttr' and method 'onViewClicked'");
    target.llLiveAttr = Utils.castView(view, R.id.ll_live_attr, "field 'llLiveAttr'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvLivePrice is cast to EditText despite its prefix, so the layout must hold an editable
    // field under tv_live_price.
    target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tvLivePrice'", EditText.class);
    target.llLivePrice = Utils.findRequiredViewAsType(source, R.id.ll_live_price, "field 'llLivePrice'", LinearLayout.class);
    target.tvLiveHeadStartTime = Utils.findRequiredViewAsType(source, R.id.tv_live_head_start_time, "field 'tvLiveHeadStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_start_time, "field 'llLiveStartTime' and method 'onViewClicked'");
    target.llLiveStartTime = Utils.castView(view, R.id.ll_live_start_time, "field 'llLiveStartTime'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_end_time_head = Utils.findRequiredViewAsType(source, R.id.ll_end_time_head, "field 'll_end_time_head'", LinearLayout.class);
    target.tvLiveHeadEndTime = Utils.findRequiredViewAsType(source, R.id.tv_live_head_end_time, "field 'tvLiveHeadEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_end_time, "field 'llLiveEndTime' and method 'onViewClicked'");
    target.llLiveEndTime = Utils.castView(view, R.id.ll_live_end_time, "field 'llLiveEndTime'", LinearLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_start_time_head = Utils.findRequiredViewAsType(source, R.id.ll_start_time_head, "field 'll_start_time_head'", LinearLayout.class);
    target.etLiveDescInput = Utils.findRequiredViewAsType(source, R.id.et_live_desc_input, "field 'etLiveDescInput'", EditText.class);
    target.llLiveDescInput = Utils.findRequiredViewAsType(source, R.id.ll_live_desc_input, "field 'llLiveDescInput'", LinearLayout.class);
    target.etLiveArtleInput = Utils.findRequiredViewAsType(source, R.id.et_live_artle_input, "field 'etLiveArtleInput'", EditText.class);
    target.llLiveArtleInput = Utils.findRequiredViewAsType(source, R.id.ll_live_artle_input, "field 'llLiveArtleInput'", LinearLayout.class);
    // The upload image and its delete icon both reach the same onViewClicked as the rows and
    // buttons, told apart only by their ids.
    view = Utils.findRequiredView(source, R.id.iv_upload_img, "field 'ivUploadImg' and method 'onViewClicked'");
    target.ivUploadImg = Utils.castView(view, R.id.iv_upload_img, "field 'ivUploadImg'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_img_delete, "field 'ivUploadImgDelete' and method 'onViewClicked'");
    target.ivUploadImgDelete = Utils.castView(view, R.id.iv_upload_img_delete, "field 'ivUploadImgDelete'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiveSchool = Utils.findRequiredViewAsType(source, R.id.tv_live_school, "field 'tvLiveSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_school, "field 'llLiveSchool' and method 'onViewClicked'");
    target.llLiveSchool = Utils.castView(view, R.id.ll_live_school, "field 'llLiveSchool'", LinearLayout.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Save and submit share that handler too; it receives the Button itself, whose id is
    // btn_to_save or btn_to_submit.
    view = Utils.findRequiredView(source, R.id.btn_to_save, "field 'btnToSave' and method 'onViewClicked'");
    target.btnToSave = Utils.castView(view, R.id.btn_to_save, "field 'btnToSave'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
    target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvPriceHead = Utils.findRequiredViewAsType(source, R.id.tv_price_head, "field 'tvPriceHead'", TextView.class);
    target.llPriceHead = Utils.findRequiredViewAsType(source, R.id.ll_price_head, "field 'llPriceHead'", LinearLayout.class);
    target.tvLiveTimeModel = Utils.findRequiredViewAsType(source, R.id.tv_live_time_model, "field 'tvLiveTimeModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_time_model, "field 'llLiveTimeModel' and method 'onViewClicked'");
    target.llLiveTimeModel = Utils.castView(view, R.id.ll_live_time_model, "field 'llLiveTimeModel'", LinearLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three lookups bind the list and the time container without listeners, so unbind
    // only nulls their fields.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  /**
   * CallSuper obliges any overriding unbind to call this one so the fields and listeners still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is cleared here in the same order, so a binding added
    // in one place must also be added in the other.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.etLiveHeadInput = null;
    target.llLiveHeadInput = null;
    target.tvLiveHeadSort = null;
    target.llLiveHeadSort = null;
    target.tvLiveAttr = null;
    target.llLiveAttr = null;
    target.tvLivePrice = null;
    target.llLivePrice = null;
    target.tvLiveHeadStartTime = null;
    target.llLiveStartTime = null;
    target.ll_end_time_head = null;
    target.tvLiveHeadEndTime = null;
    target.llLiveEndTime = null;
    target.ll_start_time_head = null;
    target.etLiveDescInput = null;
    target.llLiveDescInput = null;
    target.etLiveArtleInput = null;
    target.llLiveArtleInput = null;
    target.ivUploadImg = null;
    target.ivUploadImgDelete = null;
    target.tvLiveSchool = null;
    target.llLiveSchool = null;
    target.btnToSave = null;
    target.btnToSubmit = null;
    target.llBuy = null;
    target.tvPriceHead = null;
    target.llPriceHead = null;
    target.tvLiveTimeModel = null;
    target.llLiveTimeModel = null;
    target.rc_list = null;
    target.rl_list = null;
    target.ll_time = null;

    // Removing each listener matters because the anonymous listeners hold target; otherwise a view
    // that outlives the binding would keep the activity reachable and could still call
    // onViewClicked.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;

    // Cleared last so the check at the top of unbind catches any later call.
    this.target = null;
  }
}
