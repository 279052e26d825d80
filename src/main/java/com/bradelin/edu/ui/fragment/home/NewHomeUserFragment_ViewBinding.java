/*
 * ButterKnife binding for the user home screen. The constructor finds each required view in the
 * root view by id, stores the ones the fragment declares as fields, and gives every clickable one
 * a debouncing listener that forwards to target.onViewClicked. All clickable views, whether bound
 * to a field or not, go to that one method, so the fragment must tell them apart by view id. Each
 * listened view is also kept in a private field here so that unbind can detach its listener after
 * nulling the fragment's fields. unbind may run only once, after construction.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeUserFragment_ViewBinding<T extends NewHomeUserFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats a null value as a
   * repeated call.
   */
  protected T target;

  /**
   * One private field per view that got a click listener, kept only so unbind can remove that
   * listener; being private, the fragment never sees them.
   */
  private View viewTvInvite;

  private View viewTvUCoin;

  private View viewTvWallet;

  private View viewRlSetting;

  private View viewTvUserName;

  private View viewTvFavorites;

  private View viewTvAttention;

  private View viewTvOrder;

  private View viewTvHelpCenter;

  private View viewTvInvitationRecord;

  private View viewTvContact;

  private View viewTvLearn;

  private View viewTvAboutUs;

  private View viewTvFavoritesNumber;

  private View viewTvAttentionNumber;

  private View viewTvOrderNumber;

  private View viewTvWalletNumber;

  private View viewTvHelpOpenVip;

  private View viewTvOpenVip;

  private View viewLinOpenVip;

  private View viewLinHelpOpenVip;

  /**
   * Holds the view with id tv_user_name (fragment field tvUserName), while viewTvUserName holds
   * tv_userName (field tv_userName). The two ids differ only by an underscore and letter case, so
   * check the id before editing either.
   */
  private View viewTvUserName2;

  private View viewSetting;

  private View viewOrder;

  private View viewContact;

  private View viewLearn;

  private View viewUCoin;

  private View viewWallet;

  private View viewHelpCenter;

  private View viewInvitationRecord;

  private View viewAboutUs;

  private View viewFavorites;

  private View viewAttention;

  private View viewWalletNumber;

  private View viewOrderNumber;

  private View viewFavoritesNumber;

  private View viewAttentionNumber;

  private View viewInvite;

  private View viewFivUserHead;

  private View viewFivVipHead;

  @UiThread
  public NewHomeUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup; each value is copied into its own field before the next lookup
    // overwrites it.
    View view;
    // The description string only feeds the error message ButterKnife raises if the id is absent;
    // it names both the field and the handler that need this view.
    view = Utils.findRequiredView(source, R.id.fiv_user_head, "field 'fivUserHead' and method 'onViewClicked'");
    // castView checks the found view against FrescoImageView before assigning it to the fragment's
    // field, so a layout change to another view class fails here rather than at first use.
    target.fivUserHead = Utils.castView(view, R.id.fiv_user_head, "field 'fivUserHead'", FrescoImageView.class);
    viewFivUserHead = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a post to the main
    // thread re-enables them after the current click, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it keeps
        // forwarding even after unbind nulls the field; only removing the listener in unbind cuts
        // that link.
        target.onViewClicked(p0);
      }
    });
    // tv_user_name goes to field tvUserName, and its view is kept in viewTvUserName2, not
    // viewTvUserName.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_welcome and smartRefreshLayout get no listener, so they are fields only and unbind just
    // nulls them.
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // fiv_vip_head binds the same way as fiv_user_head: to a FrescoImageView with a click
    // listener.
    view = Utils.findRequiredView(source, R.id.fiv_vip_head, "field 'fiv_vip_head' and method 'onViewClicked'");
    target.fiv_vip_head = Utils.castView(view, R.id.fiv_vip_head, "field 'fiv_vip_head'", FrescoImageView.class);
    viewFivVipHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_userName is the other user-name view: field tv_userName, kept in viewTvUserName.
    view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tv_userName' and method 'onViewClicked'");
    target.tv_userName = Utils.castView(view, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each counter comes as a pair, walletNumber and tv_walletNumber here, then order, favorites
    // and attention. Both halves of every pair are TextViews with their own listener, so a tap on
    // either reaches onViewClicked with a different view id.
    view = Utils.findRequiredView(source, R.id.walletNumber, "field 'walletNumber' and method 'onViewClicked'");
    target.walletNumber = Utils.castView(view, R.id.walletNumber, "field 'walletNumber'", TextView.class);
    viewWalletNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walletNumber, "field 'tv_walletNumber' and method 'onViewClicked'");
    target.tv_walletNumber = Utils.castView(view, R.id.tv_walletNumber, "field 'tv_walletNumber'", TextView.class);
    viewTvWalletNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderNumber, "field 'orderNumber' and method 'onViewClicked'");
    target.orderNumber = Utils.castView(view, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    viewOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderNumber, "field 'tv_orderNumber' and method 'onViewClicked'");
    target.tv_orderNumber = Utils.castView(view, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    viewTvOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoritesNumber, "field 'favoritesNumber' and method 'onViewClicked'");
    target.favoritesNumber = Utils.castView(view, R.id.favoritesNumber, "field 'favoritesNumber'", TextView.class);
    viewFavoritesNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favoritesNumber, "field 'tv_favoritesNumber' and method 'onViewClicked'");
    target.tv_favoritesNumber = Utils.castView(view, R.id.tv_favoritesNumber, "field 'tv_favoritesNumber'", TextView.class);
    viewTvFavoritesNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionNumber, "field 'attentionNumber' and method 'onViewClicked'");
    target.attentionNumber = Utils.castView(view, R.id.attentionNumber, "field 'attentionNumber'", TextView.class);
    viewAttentionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attentionNumber, "field 'tv_attentionNumber' and method 'onViewClicked'");
    target.tv_attentionNumber = Utils.castView(view, R.id.tv_attentionNumber, "field 'tv_attentionNumber'", TextView.class);
    viewTvAttentionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_aboutUs is bound as a field and is also clickable, while the separate aboutUs id further
    // down is clickable only; the handler sees them as two different ids.
    view = Utils.findRequiredView(source, R.id.tv_aboutUs, "field 'tv_aboutUs' and method 'onViewClicked'");
    target.tv_aboutUs = Utils.castView(view, R.id.tv_aboutUs, "field 'tv_aboutUs'", TextView.class);
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_helpOpenVip is a TextView and lin_helpOpenVip below is a LinearLayout, each with its own
    // listener. If the TextView sits inside the layout, a tap on the text goes to the TextView's
    // listener, not the layout's.
    view = Utils.findRequiredView(source, R.id.tv_helpOpenVip, "field 'tv_helpOpenVip' and method 'onViewClicked'");
    target.tv_helpOpenVip = Utils.castView(view, R.id.tv_helpOpenVip, "field 'tv_helpOpenVip'", TextView.class);
    viewTvHelpOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_helpOpenVip, "field 'lin_helpOpenVip' and method 'onViewClicked'");
    target.lin_helpOpenVip = Utils.castView(view, R.id.lin_helpOpenVip, "field 'lin_helpOpenVip'", LinearLayout.class);
    viewLinHelpOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_vipLogo, user_layout, vip_layout and lin_vipBackGround are fields only, with no listener.
    // user_layout and vip_layout are both NestedScrollViews found in the same root view.
    target.iv_vipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vipLogo, "field 'iv_vipLogo'", ImageView.class);
    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", NestedScrollView.class);
    target.vip_layout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vip_layout'", NestedScrollView.class);
    // lin_openVip is a clickable LinearLayout field; tv_openVip further down is clickable but not
    // stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.lin_openVip, "field 'lin_openVip' and method 'onViewClicked'");
    target.lin_openVip = Utils.castView(view, R.id.lin_openVip, "field 'lin_openVip'", LinearLayout.class);
    viewLinOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_vipBackGround = Utils.findRequiredViewAsType(source, R.id.lin_vipBackGround, "field 'lin_vipBackGround'", LinearLayout.class);
    // From here on the lookups use findRequiredView alone, with no cast and no fragment field:
    // these views exist only for their click listener, and the description names just the method.
    // They must still be in the layout or the constructor throws.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uCoin, "method 'onViewClicked'");
    viewTvUCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_setting and the later setting id are two separate views, each with its own listener.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorites, "method 'onViewClicked'");
    viewTvFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_helpCenter, "method 'onViewClicked'");
    viewTvHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitationRecord, "method 'onViewClicked'");
    viewTvInvitationRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn, "method 'onViewClicked'");
    viewTvLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openVip, "method 'onViewClicked'");
    viewTvOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids from setting through invite mirror earlier tv_ and rl_ ids without the prefix
    // (tv_order and order, tv_contact and contact, and so on). Each is a separate view that must
    // exist, and onViewClicked receives its own id.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn, "method 'onViewClicked'");
    viewLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uCoin, "method 'onViewClicked'");
    viewUCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCenter, "method 'onViewClicked'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationRecord, "method 'onViewClicked'");
    viewInvitationRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites, "method 'onViewClicked'");
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onViewClicked'");
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // invite is the last lookup; once it is done, every listened view is stored in a private field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    viewInvite = view;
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
    // Copied to a local so the null check and the field clears use one reference.
    T target = this.target;
    // A null target means unbind has already run. The throw makes a second call fail with a clear
    // message instead of on a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every fragment field the constructor assigned, so the fragment keeps no view
    // references once its views are gone. A field added to the constructor needs a matching line
    // here.
    target.fivUserHead = null;
    target.tvUserName = null;
    target.tv_welcome = null;
    target.smartRefreshLayout = null;
    target.fiv_vip_head = null;
    target.tv_userName = null;
    target.walletNumber = null;
    target.tv_walletNumber = null;
    target.orderNumber = null;
    target.tv_orderNumber = null;
    target.favoritesNumber = null;
    target.tv_favoritesNumber = null;
    target.attentionNumber = null;
    target.tv_attentionNumber = null;
    target.tv_aboutUs = null;
    target.tv_helpOpenVip = null;
    target.lin_helpOpenVip = null;
    target.iv_vipLogo = null;
    target.user_layout = null;
    target.vip_layout = null;
    target.lin_openVip = null;
    target.lin_vipBackGround = null;

    // Each listener holds the fragment through its captured target, so clearing the listener
    // breaks the path from the view back to the fragment; the private field is then dropped too.
    // The order of these pairs does not matter, but every field needs both steps. Each field is
    // non-null here, because the constructor either set all of them or threw.
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvUCoin.setOnClickListener(null);
    viewTvUCoin = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvFavorites.setOnClickListener(null);
    viewTvFavorites = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvHelpCenter.setOnClickListener(null);
    viewTvHelpCenter = null;
    viewTvInvitationRecord.setOnClickListener(null);
    viewTvInvitationRecord = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewTvLearn.setOnClickListener(null);
    viewTvLearn = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvFavoritesNumber.setOnClickListener(null);
    viewTvFavoritesNumber = null;
    viewTvAttentionNumber.setOnClickListener(null);
    viewTvAttentionNumber = null;
    viewTvOrderNumber.setOnClickListener(null);
    viewTvOrderNumber = null;
    viewTvWalletNumber.setOnClickListener(null);
    viewTvWalletNumber = null;
    viewTvHelpOpenVip.setOnClickListener(null);
    viewTvHelpOpenVip = null;
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewLinOpenVip.setOnClickListener(null);
    viewLinOpenVip = null;
    viewLinHelpOpenVip.setOnClickListener(null);
    viewLinHelpOpenVip = null;
    // viewTvUserName2 is the tv_user_name view; clearing it here and viewTvUserName above covers
    // both user-name views.
    viewTvUserName2.setOnClickListener(null);
    viewTvUserName2 = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewLearn.setOnClickListener(null);
    viewLearn = null;
    viewUCoin.setOnClickListener(null);
    viewUCoin = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewInvitationRecord.setOnClickListener(null);
    viewInvitationRecord = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewWalletNumber.setOnClickListener(null);
    viewWalletNumber = null;
    viewOrderNumber.setOnClickListener(null);
    viewOrderNumber = null;
    viewFavoritesNumber.setOnClickListener(null);
    viewFavoritesNumber = null;
    viewAttentionNumber.setOnClickListener(null);
    viewAttentionNumber = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    // fiv_user_head and fiv_vip_head were the first views bound but are cleared last; only
    // completeness matters here, not order.
    viewFivUserHead.setOnClickListener(null);
    viewFivUserHead = null;
    viewFivVipHead.setOnClickListener(null);
    viewFivVipHead = null;

    // Cleared last so that the null check at the top catches any further call.
    this.target = null;
  }
}
