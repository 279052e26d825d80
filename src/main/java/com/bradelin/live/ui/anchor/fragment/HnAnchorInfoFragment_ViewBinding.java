/*
 * Binds the anchor info fragment's views for ButterKnife: the constructor looks each id up in the
 * inflated layout, casts it into the fragment's field, and gives seven of the views a debounced
 * click listener that forwards to the fragment's onViewClicked. unbind undoes it by nulling those
 * fields and detaching the seven listeners through the private View fields kept for that purpose.
 * The constructor runs once per created view and unbind once after it; a second unbind throws.
 */
package com.bradelin.live.ui.anchor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.widget.danmu.DanmakuChannel;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * T is generic so that a subclass of HnAnchorInfoFragment can reuse this binding for the fields it
 * inherits.
 */
public class HnAnchorInfoFragment_ViewBinding<T extends HnAnchorInfoFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; that null is what marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each of these private fields keeps a clickable view only so unbind can remove its listener;
   * redEnvlope, manager and ll_main_online_num have no fragment field and are held only here.
   */
  private View viewOpengl;

  private View viewRedEnvlope;

  private View viewManager;

  private View viewLlMainOnlineNum;

  private View viewIvMoreRankList;

  private View viewCamera;

  private View viewTvClose;

  @UiThread
  public HnAnchorInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.fivHeader = Utils.findRequiredViewAsType(source, R.id.fiv_header, "field 'fivHeader'", FrescoImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // Clickable views are found once and then cast, so the very same View object becomes the
    // fragment field, the stored reference and the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    viewTvClose = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted after the previous click, so a fast double tap on close calls
    // onViewClicked once; the clicked View is passed so the fragment can tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onViewClicked'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opengl, "field 'opengl' and method 'onViewClicked'");
    target.opengl = Utils.castView(view, R.id.opengl, "field 'opengl'", ImageView.class);
    viewOpengl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_input_msg is bound only as a TextView, so the fragment's field type has to accept a plain
    // TextView.
    target.etInputMsg = Utils.findRequiredViewAsType(source, R.id.et_input_msg, "field 'etInputMsg'", TextView.class);
    target.ibMessage = Utils.findRequiredViewAsType(source, R.id.ib_message, "field 'ibMessage'", ImageView.class);
    target.tvUnreadPri = Utils.findRequiredViewAsType(source, R.id.tv_unread_pri, "field 'tvUnreadPri'", TextView.class);
    target.ivPrivateletter = Utils.findRequiredViewAsType(source, R.id.iv_privateletter, "field 'ivPrivateletter'", ImageView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.containerVG = Utils.findRequiredViewAsType(source, R.id.containerVG, "field 'containerVG'", LinearLayout.class);
    target.mDanmakuChannelA = Utils.findRequiredViewAsType(source, R.id.danA, "field 'mDanmakuChannelA'", DanmakuChannel.class);
    target.mDanmakuChannelB = Utils.findRequiredViewAsType(source, R.id.danB, "field 'mDanmakuChannelB'", DanmakuChannel.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.mIvShop, "field 'mIvShop'", ImageView.class);
    target.llAncInfo = Utils.findRequiredViewAsType(source, R.id.ll_anc_info, "field 'llAncInfo'", LinearLayout.class);
    target.rlTopCon = Utils.findRequiredViewAsType(source, R.id.rl_top_con, "field 'rlTopCon'", RelativeLayout.class);
    target.recyOnline = Utils.findRequiredViewAsType(source, R.id.recy_online, "field 'recyOnline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_rank_list, "field 'ivMoreRankList' and method 'onViewClicked'");
    target.ivMoreRankList = Utils.castView(view, R.id.iv_more_rank_list, "field 'ivMoreRankList'", ImageView.class);
    viewIvMoreRankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlashlightControlCb = Utils.findRequiredViewAsType(source, R.id.mFlashlightControlCb, "field 'mFlashlightControlCb'", CheckBox.class);
    // This view gets only a listener; with no fragment field holding it, the fragment reaches it
    // only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.redEnvlope, "method 'onViewClicked'");
    viewRedEnvlope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager, "method 'onViewClicked'");
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_online_num, "method 'onViewClicked'");
    viewLlMainOnlineNum = view;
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
    // Guards against a second call: after the first unbind target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the fragment's view is destroyed, even
    // if the fragment object itself lives on.
    target.lvMessage = null;
    target.fivHeader = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvOnline = null;
    target.rlInfo = null;
    target.tvClose = null;
    target.bottomContainer = null;
    target.camera = null;
    target.opengl = null;
    target.etInputMsg = null;
    target.ibMessage = null;
    target.tvUnreadPri = null;
    target.ivPrivateletter = null;
    target.llLocation = null;
    target.svgaImageView = null;
    target.containerVG = null;
    target.mDanmakuChannelA = null;
    target.mDanmakuChannelB = null;
    target.rootView = null;
    target.tvOnlineNum = null;
    target.llOnlineNum = null;
    target.llGiftParent = null;
    target.mIvShop = null;
    target.llAncInfo = null;
    target.rlTopCon = null;
    target.recyOnline = null;
    target.ivMoreRankList = null;
    target.mFlashlightControlCb = null;

    // Removing the listeners drops the views' references to this binding and the fragment, so a
    // later click on a still-attached view does nothing.
    viewOpengl.setOnClickListener(null);
    viewOpengl = null;
    viewRedEnvlope.setOnClickListener(null);
    viewRedEnvlope = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewLlMainOnlineNum.setOnClickListener(null);
    viewLlMainOnlineNum = null;
    viewIvMoreRankList.setOnClickListener(null);
    viewIvMoreRankList = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;

    // Cleared last, so the guard above reports an already cleared binding only after the whole
    // teardown has run.
    this.target = null;
  }
}
