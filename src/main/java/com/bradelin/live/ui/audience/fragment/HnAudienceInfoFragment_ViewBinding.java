/*
 * Connects the audience info fragment to its layout for ButterKnife: the constructor finds every
 * view by id, casts it into the matching fragment field and attaches a debounced listener to
 * thirteen of them, each forwarding the clicked View to the fragment's single onViewClicked.
 * unbind later clears the fields and removes those thirteen listeners through the View references
 * kept in the private fields, then drops the target. The two must run in that order and unbind
 * only once, since a repeat call throws.
 */
package com.bradelin.live.ui.audience.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.widget.danmu.DanmakuChannel;
import com.lqr.emoji.EmotionLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The bound type is a generic T extending HnAudienceInfoFragment, so subclasses that inherit these
 * fields can use the same binding.
 */
public class HnAudienceInfoFragment_ViewBinding<T extends HnAudienceInfoFragment> implements Unbinder {
  protected T target;

  /**
   * These thirteen fields store the clickable views solely for unbind; manager is the only one
   * among them with no matching fragment field.
   */
  private View viewLlMainOnlineNum;

  private View viewIvMoreRankList;

  private View viewTvReturn;

  private View viewTvFollow;

  private View viewTvClose;

  private View viewIbShare;

  private View viewManager;

  private View viewIbGift;

  private View viewTvInputMsg;

  private View viewMessageSendTv;

  private View viewRlRedPakage;

  private View viewLlContent;

  private View viewTvAttention1;

  @UiThread
  public HnAudienceInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This id is rootView in camel case, unlike the snake_case ids elsewhere; if the layout
    // renames it, findRequiredViewAsType throws when the view is bound.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    // Clickable views go through findRequiredView and then castView, so a missing id and a wrong
    // view class give separate errors naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    viewTvReturn = view;
    // Every click handler below has the same shape: ButterKnife's debouncing ignores further
    // clicks until the re-enable it posts to the main thread runs, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the View itself, so it must branch on the view's id to know
        // whether return, follow, share or another button was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onViewClicked'");
    target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageView.class);
    viewIbShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    // tv_close is named like a text view but bound as an ImageView, so the layout element must be
    // an ImageView or a subclass of it.
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_viewers, tv_online and tv_online_num are plain TextViews with no listener; among the
    // online-count views only ll_main_online_num takes clicks.
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.containerVG = Utils.findRequiredViewAsType(source, R.id.containerVG, "field 'containerVG'", LinearLayout.class);
    target.fivHeader = Utils.findRequiredViewAsType(source, R.id.fiv_header, "field 'fivHeader'", FrescoImageView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.recyOnline = Utils.findRequiredViewAsType(source, R.id.recy_online, "field 'recyOnline'", RecyclerView.class);
    target.llAncInfo = Utils.findRequiredViewAsType(source, R.id.ll_anc_info, "field 'llAncInfo'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_gift, "field 'ibGift' and method 'onViewClicked'");
    target.ibGift = Utils.castView(view, R.id.ib_gift, "field 'ibGift'", ImageView.class);
    viewIbGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_msg, "field 'tvInputMsg' and method 'onViewClicked'");
    // tv_input_msg is a clickable TextView, separate from the EditText bound as messageInputEt
    // further down.
    target.tvInputMsg = Utils.castView(view, R.id.tv_input_msg, "field 'tvInputMsg'", TextView.class);
    viewTvInputMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomFra = Utils.findRequiredViewAsType(source, R.id.bottom_fra, "field 'bottomFra'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_red_pakage, "field 'rlRedPakage' and method 'onViewClicked'");
    // The red packet is clickable only through rl_red_pakage, while tv_red_pakage and
    // iv_red_pakage are bound without listeners.
    target.rlRedPakage = Utils.castView(view, R.id.rl_red_pakage, "field 'rlRedPakage'", RelativeLayout.class);
    viewRlRedPakage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.messageInputEt = Utils.findRequiredViewAsType(source, R.id.message_input_et, "field 'messageInputEt'", EditText.class);
    // The ToggleButton and the message EditText receive no listener here; any reaction to them
    // must be wired in the fragment itself.
    target.messageTalkTb = Utils.findRequiredViewAsType(source, R.id.message_talk_tb, "field 'messageTalkTb'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.message_send_tv, "field 'messageSendTv' and method 'onViewClicked'");
    // message_send_tv is cast to ImageView despite its name, so a layout that makes it a TextView
    // would throw here.
    target.messageSendTv = Utils.castView(view, R.id.message_send_tv, "field 'messageSendTv'", ImageView.class);
    viewMessageSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    // The id ll_content_finish feeds a field named LLFinishContent, so searches by id and by field
    // name must use the different words.
    target.LLFinishContent = Utils.findRequiredViewAsType(source, R.id.ll_content_finish, "field 'LLFinishContent'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    // Here too id and field differ: tv_attention1 binds to tvAttention, while the stored view
    // field follows the id as viewTvAttention1.
    view = Utils.findRequiredView(source, R.id.tv_attention1, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention1, "field 'tvAttention'", TextView.class);
    viewTvAttention1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPakage = Utils.findRequiredViewAsType(source, R.id.tv_red_pakage, "field 'tvRedPakage'", TextView.class);
    target.bottomCon = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'bottomCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    // ll_content is cast to RelativeLayout although its id begins with ll; the cast follows the
    // field's declared type, not the id.
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'mElEmotion'", EmotionLayout.class);
    // ll_main_online_num is both a fragment field and clickable here, unlike the anchor binding,
    // where the same id gets only a listener.
    view = Utils.findRequiredView(source, R.id.ll_main_online_num, "field 'llMainOnlineNum' and method 'onViewClicked'");
    target.llMainOnlineNum = Utils.castView(view, R.id.ll_main_online_num, "field 'llMainOnlineNum'", LinearLayout.class);
    viewLlMainOnlineNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_rank_list, "field 'ivMoreRankList' and method 'onViewClicked'");
    target.ivMoreRankList = Utils.castView(view, R.id.iv_more_rank_list, "field 'ivMoreRankList'", ImageView.class);
    viewIvMoreRankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopCon = Utils.findRequiredViewAsType(source, R.id.rl_top_con, "field 'rlTopCon'", RelativeLayout.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.mDanmakuChannelA = Utils.findRequiredViewAsType(source, R.id.danA, "field 'mDanmakuChannelA'", DanmakuChannel.class);
    target.mDanmakuChannelB = Utils.findRequiredViewAsType(source, R.id.danB, "field 'mDanmakuChannelB'", DanmakuChannel.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivRedPakage = Utils.findRequiredViewAsType(source, R.id.iv_red_pakage, "field 'ivRedPakage'", ImageView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    // manager is bound last and only for its click; no fragment field keeps it.
    view = Utils.findRequiredView(source, R.id.manager, "method 'onViewClicked'");
    viewManager = view;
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
    // A second unbind finds target already null and throws IllegalStateException rather than
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the fragment drops its view references once
    // its view is gone, while the fragment object may remain.
    target.rootView = null;
    target.tvReturn = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvOnline = null;
    target.ibShare = null;
    target.llOnlineNum = null;
    target.tvOnlineNum = null;
    target.tvClose = null;
    target.tvViewers = null;
    target.containerVG = null;
    target.fivHeader = null;
    target.llLocation = null;
    target.recyOnline = null;
    target.llAncInfo = null;
    target.rlInfo = null;
    target.ibGift = null;
    target.tvInputMsg = null;
    target.bottomFra = null;
    target.rlRedPakage = null;
    target.lvMessage = null;
    target.messageInputEt = null;
    target.messageTalkTb = null;
    target.messageSendTv = null;
    target.rlMessage = null;
    target.LLFinishContent = null;
    target.ivIcon = null;
    target.tvTeacherName = null;
    target.tvAttention = null;
    target.tvRedPakage = null;
    target.bottomCon = null;
    target.llContent = null;
    target.mElEmotion = null;
    target.llMainOnlineNum = null;
    target.ivMoreRankList = null;
    target.rlTopCon = null;
    target.svgaImageView = null;
    target.mDanmakuChannelA = null;
    target.mDanmakuChannelB = null;
    target.rlTop = null;
    target.ivRedPakage = null;
    target.ivEmoji = null;
    target.llGiftParent = null;

    // Each stored view loses its listener before its reference is dropped, which breaks the path
    // from a lingering view back to this binding and the fragment.
    viewLlMainOnlineNum.setOnClickListener(null);
    viewLlMainOnlineNum = null;
    viewIvMoreRankList.setOnClickListener(null);
    viewIvMoreRankList = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIbShare.setOnClickListener(null);
    viewIbShare = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewIbGift.setOnClickListener(null);
    viewIbGift = null;
    viewTvInputMsg.setOnClickListener(null);
    viewTvInputMsg = null;
    viewMessageSendTv.setOnClickListener(null);
    viewMessageSendTv = null;
    viewRlRedPakage.setOnClickListener(null);
    viewRlRedPakage = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
    viewTvAttention1.setOnClickListener(null);
    viewTvAttention1 = null;

    // Dropping the target comes last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
