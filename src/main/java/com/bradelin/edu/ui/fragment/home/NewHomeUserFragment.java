/*
 * Renders the signed-in user's profile page in one of two scrolling layouts, a standard one and a
 * VIP one, and routes taps to other screens. The token is read from preferences on creation,
 * resume and pull-to-refresh. With a token present, two requests run: user info and examine
 * status. The user-info reply picks the layout, fills the name, avatar and counters, and writes
 * profile fields back to preferences. The examine-status reply is only stored in fields, which
 * contact() reads later to choose a screen. initImmersionBar picks the layout and status-bar font
 * from the cached VIP preference, so the page looks right before any reply arrives.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.ui.AboutUsActivity;
import com.bradelin.edu.ui.BigImageActivity;
import com.bradelin.edu.ui.HelpCenterActivity;
import com.bradelin.edu.ui.InviteFriendActivity;
import com.bradelin.edu.ui.LiveApplicationActivity;
import com.bradelin.edu.ui.MyCollectListActivity;
import com.bradelin.edu.ui.MyFollowsListAcitivity;
import com.bradelin.edu.ui.MyManagementActivity;
import com.bradelin.edu.ui.MyWalletActivity;
import com.bradelin.edu.ui.NewAnchorLiveListActivity;
import com.bradelin.edu.ui.NewMyOrderActivity;
import com.bradelin.edu.ui.NewMyWalletActivity;
import com.bradelin.edu.ui.StudentLearnCourseActivity;
import com.bradelin.edu.zhibo.SettingActivity;
import com.bradelin.edu.ui.UploadInformationActivity;
import com.bradelin.edu.ui.bean.ExamineStatusBean;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.BuyVipDialog;
import com.bradelin.edu.zhibo.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的页面
 */

public class NewHomeUserFragment extends BaseImmersiveFragment implements OnRefreshListener {

    /**
     * Declared but never assigned here; the avatar path is read from userInfoModel instead.
     */
    private String headimg;
    @BindView(R.id.fiv_user_head)
    FrescoImageView fivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fiv_vip_head)
    FrescoImageView fiv_vip_head;
    @BindView(R.id.tv_userName)
    TextView tv_userName;//vip
    @BindView(R.id.walletNumber)
    TextView walletNumber;//钱包数
    @BindView(R.id.tv_walletNumber)
    TextView tv_walletNumber;
    @BindView(R.id.orderNumber)
    TextView orderNumber;//订单数
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.favoritesNumber)
    TextView favoritesNumber;//收藏数
    @BindView(R.id.tv_favoritesNumber)
    TextView tv_favoritesNumber;
    @BindView(R.id.attentionNumber)
    TextView attentionNumber;//关注数
    @BindView(R.id.tv_attentionNumber)
    TextView tv_attentionNumber;

    @BindView(R.id.tv_aboutUs)
    TextView tv_aboutUs;
    @BindView(R.id.tv_helpOpenVip)
    TextView tv_helpOpenVip;
    @BindView(R.id.lin_helpOpenVip)
    LinearLayout lin_helpOpenVip;
    @BindView(R.id.iv_vipLogo)
    ImageView iv_vipLogo;


    /**
     * A cached copy of the "TOKEN" preference, refreshed in initView, onResume and onRefresh. The
     * VIP buttons test this copy, while the name taps read the preference directly.
     */
    private String token;
    @BindView(R.id.user_layout)
    NestedScrollView user_layout;
    @BindView(R.id.vip_layout)
    NestedScrollView vip_layout;
    @BindView(R.id.lin_openVip)
    LinearLayout lin_openVip;
    @BindView(R.id.lin_vipBackGround)
    LinearLayout lin_vipBackGround;

    /**
     * Holds only the most recent dialog; each VIP tap replaces it with a new instance.
     */
    private BuyVipDialog mBuyVipDialog;
    /**
     * Stays null until the first user-info reply arrives, so avatar taps before that do nothing.
     */
    private UserInfoModel userInfoModel;
    /**
     * Both fields start empty, and an empty status makes contact() take its default branch to the
     * login screen. They are filled only by the examine-status reply.
     */
    private String examineStatus = "";
    private String remark = "";

    /**
     * Overwritten only by a non-empty invite code, so it keeps the last non-empty value. It stays
     * null until one arrives, and then null is what goes into the invite bundle.
     */
    private String inviteCode;
    /**
     * Stays 0 until user info arrives, so a wallet tap before that passes "0" as teacher_id.
     */
    private int teacherId = 0;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments, so all its state comes
     * from preferences and requests.
     */
    public static NewHomeUserFragment newInstance() {

        NewHomeUserFragment fragment = new NewHomeUserFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle rootView) {
        // Load-more is turned off, so only pull-to-refresh reaches this fragment through
        // onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(false);
        token = PrefUtils.getString("TOKEN", "");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_user_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * With a token, the spinner is stopped later by getUserInfo's onNext or onError.
     * getExamineStatus never stops it. Without a token nothing is requested, so the spinner must
     * be stopped here or it would keep spinning.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        token = PrefUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
            getExamineStatus();
        } else {
            if (smartRefreshLayout != null)
                smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
        // The "VIP" preference is written by getUserInfo, and it defaults to "0" when missing.
        String isVip = PrefUtils.getString("VIP", "0");
        LogUtils.w("isVip:" + isVip);
        // "1" shows the VIP layout with light status-bar text. "0", an empty value or a missing
        // key ("0" by default) all fall to the standard layout with dark text.
        if (!StringUtils.equals(isVip, "0") && StringUtil.isNotEmpty(isVip)) {
            LogUtils.w("initImmersionBar");
            user_layout.setVisibility(View.GONE);
            vip_layout.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        } else {
            LogUtils.w("initImmersionBar");
            user_layout.setVisibility(View.VISIBLE);
            vip_layout.setVisibility(View.GONE);
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    /**
     * Both requests run again on each resume, so the counters and review status pick up changes
     * made on the screens this page opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = PrefUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
            getExamineStatus();
        }
    }

    /**
     * Only stores the result; no view changes here. The false passed to ProgressSubscriber is the
     * same flag getUserInfo passes.
     */
    private void getExamineStatus() {
        RequestClient.getInstance().getExamineStatus()
                .subscribe(new ProgressSubscriber<ExamineStatusBean>(getActivity(), false) {
                    @Override
                    public void onNext(ExamineStatusBean bean) {
                        // The two values are kept for contact(), which switches on the status and
                        // forwards the remark to the upload screen.
                        examineStatus = bean.getIs_ok();
                        remark = bean.getRemark();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getUserInfo() {
        RequestClient.getInstance().getUserInfo()
                .subscribe(new ProgressSubscriber<UserInfoModel>(getActivity(), false) {
                    @Override
                    public void onNext(UserInfoModel bean) {
                        // The spinner is stopped before any field is read, so a refresh ends even
                        // if later steps fail.
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.finishRefresh();
                        // The teacher id is stored for the wallet launches, which pass it as a
                        // string.
                        teacherId = bean.getTeacher_id();
                        if (bean != null) {
                            userInfoModel = bean;
                        }
                        bean.getScore();
                        // These preferences are written first, so the next initImmersionBar call
                        // chooses the same layout this reply chooses below.
                        PrefUtils.setString("VIP", bean.getVip());
                        PrefUtils.setString("PHONE", bean.getPhone());
                        PrefUtils.setString("NICKNAME", bean.getNickname());
                        PrefUtils.setString("HEADING", bean.getHeadimg());
                        PrefUtils.setString("MECHANISM", bean.getMechanism());
                        PrefUtils.setInt("GOLD_KEY", bean.getGold_key());
                        if (StringUtil.isNotEmpty(bean.getInvit())) {
                            inviteCode = bean.getInvit();
                        }
                        // Balance is a string and is shown as received, with no number formatting.
                        String number = bean.getBalance();
                        // Exactly "0" selects the standard layout; any other value goes to the VIP
                        // branch. The two branches fill matching but separate views, since each
                        // layout has its own name, avatar and counter widgets.
                        if (StringUtils.equals("0", bean.getVip())) {  //判断用户是否为VIP
                            user_layout.setVisibility(View.VISIBLE);
                            vip_layout.setVisibility(View.GONE);
                            // The nickname is set only when non-empty, so a blank nickname leaves
                            // whatever text the view already had.
                            if (StringUtils.isNotEmpty(bean.getNickname(), true)) {
                                tvUserName.setText(bean.getNickname());
                            }
                            tv_walletNumber.setText(number);//钱包数
                            tv_orderNumber.setText(bean.getOrder_num());//订单数
                            tv_favoritesNumber.setText(bean.getStore_num());//收藏数
                            tv_attentionNumber.setText(bean.getFollow_num());//关注数
                            if (StringUtils.isNotEmpty(bean.getHeadimg(), true)) {//排除空串
                                // Headimg is a path relative to the API host, so it is prefixed
                                // with the host to form a full URL. An empty path falls back to a
                                // bundled resource URI.
                                fivUserHead.setImageURI("http://api.mobile-learning.example/" + bean.getHeadimg());
                            } else {
                                fivUserHead.setImageURI("res:///2131558474");
                            }
                        } else { //VIP
                            user_layout.setVisibility(View.GONE);
                            vip_layout.setVisibility(View.VISIBLE);
                            // Same rules as the standard branch, applied to the VIP widgets.
                            if (StringUtils.isNotEmpty(bean.getNickname(), true)) {
                                tv_userName.setText(bean.getNickname());
                            }
                            walletNumber.setText(number);//钱包数
                            orderNumber.setText(bean.getOrder_num());
                            favoritesNumber.setText(bean.getStore_num());
                            attentionNumber.setText(bean.getFollow_num());

                            if (StringUtils.isNotEmpty(bean.getHeadimg(), true)) {//排除空串
                                fiv_vip_head.setImageURI("http://api.mobile-learning.example/" + bean.getHeadimg());
                            } else {
                                fiv_vip_head.setImageURI("res:///2131558474");
                            }
                        }


                    }

                    // On failure the spinner is stopped and the standard layout is forced,
                    // whatever the cached VIP preference says.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.finishRefresh();
                        user_layout.setVisibility(View.VISIBLE);
                        vip_layout.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Routes the contact entry by review status. "-1" and "0" open the upload screen with the
     * status as "type" plus the remark. "1" opens the anchor live list, and "9" opens the live
     * application screen. Any other value, including the initial empty string before the reply
     * arrives, opens login. A null status would make this String switch throw
     * NullPointerException.
     */
    private void contact() {
        switch (examineStatus) {
            case "-1":
            case "0":
                Bundle bundle = new Bundle();
                bundle.putString("type", examineStatus);
                bundle.putString("remark", remark);
                JugeAndOpenActivity(UploadInformationActivity.class, bundle);
                break;
            case "1":
                JugeAndOpenActivity(NewAnchorLiveListActivity.class);
                break;
            case "9":
                JugeAndOpenActivity(LiveApplicationActivity.class);
                break;
            default:
                startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }

    /**
     * One handler serves both layouts. Most entries come in pairs, one id per layout, that lead to
     * the same screen, such as tv_order and order, or tv_walletNumber and walletNumber.
     */
    @OnClick({R.id.tv_invite, R.id.tv_uCoin, R.id.tv_wallet, R.id.rl_setting, R.id.tv_userName, R.id.tv_favorites, R.id.tv_attention, R.id.tv_order,
            R.id.tv_helpCenter, R.id.tv_invitationRecord, R.id.tv_contact, R.id.tv_learn, R.id.tv_aboutUs, R.id.tv_favoritesNumber,
            R.id.tv_attentionNumber, R.id.tv_orderNumber, R.id.tv_walletNumber, R.id.tv_helpOpenVip, R.id.tv_openVip,
            R.id.lin_openVip, R.id.lin_helpOpenVip, R.id.tv_user_name, R.id.setting, R.id.order, R.id.contact, R.id.learn, R.id.uCoin,
            R.id.wallet, R.id.helpCenter, R.id.invitationRecord, R.id.aboutUs, R.id.favorites, R.id.attention, R.id.walletNumber, R.id.orderNumber,
            R.id.favoritesNumber, R.id.attentionNumber, R.id.invite, R.id.fiv_user_head, R.id.fiv_vip_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar opens the image viewer with a one-element array of the full URL and page
            // 0. Nothing opens until user info has loaded with a non-empty avatar path.
            case R.id.fiv_user_head:
                if (userInfoModel != null) {
                    if (StringUtil.isNotEmpty(userInfoModel.getHeadimg())) {
                        List<String> list = new ArrayList<>();
                        list.add("http://api.mobile-learning.example/" + userInfoModel.getHeadimg());
                        String[] s = new String[list.size()];
                        list.toArray(s);
                        Intent intent = new Intent();
                        intent.setClass(context, BigImageActivity.class);
                        intent.putExtra("images", s);
                        intent.putExtra("page", 0);
                        startActivity(intent);
                    }

                }
                break;
            // The VIP-layout avatar does the same thing from the same model field.
            case R.id.fiv_vip_head:
                if (userInfoModel != null) {
                    if (StringUtil.isNotEmpty(userInfoModel.getHeadimg())) {
                        List<String> list = new ArrayList<>();
                        list.add("http://api.mobile-learning.example/" + userInfoModel.getHeadimg());
                        String[] s = new String[list.size()];
                        list.toArray(s);
                        Intent intent = new Intent();
                        intent.setClass(context, BigImageActivity.class);
                        intent.putExtra("images", s);
                        intent.putExtra("page", 0);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.tv_invite:
                launchInviteFriendActivity();
                break;
            case R.id.invite:
                launchInviteFriendActivity();
                break;
            // uCoin entries open MyWalletActivity, while wallet entries open NewMyWalletActivity.
            // Both pass the same teacher_id bundle.
            case R.id.tv_uCoin:
                launchInviteMyWalletActivity();
                break;
            case R.id.tv_wallet:
                launchNewMyWalletActivity();
                break;
            case R.id.rl_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            // The name tap only acts when logged out, opening login. A logged-in tap does nothing.
            // The token is read straight from preferences here, not from the cached field.
            case R.id.tv_userName:
                if (StringUtils.isEmpty(PrefUtils.getString("TOKEN", ""))) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_user_name:
                if (StringUtils.isEmpty(PrefUtils.getString("TOKEN", ""))) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_favorites:
                JugeAndOpenActivity(MyCollectListActivity.class);
                break;
            case R.id.tv_favoritesNumber:
                JugeAndOpenActivity(MyCollectListActivity.class);
                break;
            case R.id.tv_attention:
                JugeAndOpenActivity(MyFollowsListAcitivity.class);
                break;
            case R.id.tv_attentionNumber:
                JugeAndOpenActivity(MyFollowsListAcitivity.class);
                break;
            case R.id.tv_order:
                JugeAndOpenActivity(NewMyOrderActivity.class);
                break;
            case R.id.tv_orderNumber:
                JugeAndOpenActivity(NewMyOrderActivity.class);
                break;
            case R.id.tv_walletNumber:
                launchNewMyWalletActivity();
                break;
            case R.id.tv_helpCenter:
                startActivity(new Intent(context, HelpCenterActivity.class));
                break;
            case R.id.tv_invitationRecord:
                JugeAndOpenActivity(MyManagementActivity.class);
                break;
            case R.id.tv_contact:
                contact();
                break;
            case R.id.tv_learn:
                JugeAndOpenActivity(StudentLearnCourseActivity.class);
                break;
            case R.id.tv_aboutUs:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.order:
                JugeAndOpenActivity(NewMyOrderActivity.class);
                break;
            case R.id.orderNumber:
                JugeAndOpenActivity(NewMyOrderActivity.class);
                break;
            case R.id.contact:
                contact();
                break;
            case R.id.learn:
                JugeAndOpenActivity(StudentLearnCourseActivity.class);
                break;
            case R.id.wallet:
                launchNewMyWalletActivity();
                break;
            case R.id.uCoin:
                launchInviteMyWalletActivity();
                break;
            case R.id.walletNumber:
                launchNewMyWalletActivity();
                break;
            case R.id.attention:
                JugeAndOpenActivity(MyFollowsListAcitivity.class);
                break;
            case R.id.attentionNumber:
                JugeAndOpenActivity(MyFollowsListAcitivity.class);
                break;
            case R.id.favorites:
                JugeAndOpenActivity(MyCollectListActivity.class);
                break;
            case R.id.favoritesNumber:
                JugeAndOpenActivity(MyCollectListActivity.class);
                break;
            case R.id.invitationRecord:
                JugeAndOpenActivity(MyManagementActivity.class);
                break;
            case R.id.helpCenter:
                startActivity(new Intent(context, HelpCenterActivity.class));
                break;
            case R.id.aboutUs:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            // All four VIP entries need the cached token to be non-blank. Without it they open
            // login instead of the dialog. getActivity() is dereferenced here, which assumes the
            // fragment is attached.
            case R.id.tv_helpOpenVip:
                if (StringUtils.isNotEmpty(token, true)) {
                    mBuyVipDialog = BuyVipDialog.newInstance("2");//参数：buyType   1：购买VIP    2：帮助开通
                    mBuyVipDialog.show(getActivity().getSupportFragmentManager(), "buy_vip");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.lin_helpOpenVip:
                LogUtils.w("帮人开通vip");
                if (StringUtils.isNotEmpty(token, true)) {
                    mBuyVipDialog = BuyVipDialog.newInstance("2");//参数：buyType   1：购买VIP    2：帮助开通
                    mBuyVipDialog.show(getActivity().getSupportFragmentManager(), "buy_vip");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.tv_openVip:
                LogUtils.w("开通vip");
                if (StringUtils.isNotEmpty(token, true)) {
                    mBuyVipDialog = BuyVipDialog.newInstance("1");//参数：buyType   1：购买VIP    2：帮助开通
                    mBuyVipDialog.show(getActivity().getSupportFragmentManager(), "buy_vip");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            // The two open-VIP entries pass "1"; the two help entries pass "2".
            case R.id.lin_openVip:
                LogUtils.w("开通vip");
                if (StringUtils.isNotEmpty(token, true)) {
                    mBuyVipDialog = BuyVipDialog.newInstance("1");//参数：buyType   1：购买VIP    2：帮助开通
                    mBuyVipDialog.show(getActivity().getSupportFragmentManager(), "buy_vip");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * String.valueOf turns the int id into text. For example, the default 0 becomes "0".
     */
    private void launchNewMyWalletActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", String.valueOf(teacherId));
        JugeAndOpenActivity(NewMyWalletActivity.class, bundle);
    }

    private void launchInviteMyWalletActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", String.valueOf(teacherId));
        JugeAndOpenActivity(MyWalletActivity.class, bundle);
    }

    /**
     * The invite code is passed as received, which may be null before user info supplies one.
     */
    private void launchInviteFriendActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("invite_code", inviteCode);
        JugeAndOpenActivity(InviteFriendActivity.class, bundle);
    }
}
