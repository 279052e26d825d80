/*
 * Shows a bottom-anchored dialog that lists friends who can help buy a product, fetched page by
 * page for the product id, VIP type and price passed to newInstance. initView binds the views,
 * reads those arguments, shows the price and requests page 1. Pull-to-refresh and load-more both
 * go through getHelpBuyList, which resets the list on page 1 and appends on later pages. userId,
 * help_name, help_phone and help_img hold the chosen friend: they are set from the first friend of
 * a non-empty first page and changed by item taps. Submit either opens the invite screen when the
 * list is empty or hands the chosen friend to the static OnCallBack and closes.
 */
package com.bradelin.edu.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HelpChanceBuyAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.InviteFriendActivity;
import com.bradelin.edu.ui.bean.HelpBuyFriendsModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 好友助力购买
 */

public class HelpBuyCourseDialog extends DialogFragment implements OnRefreshListener, OnLoadmoreListener {
    LinearLayout llReturn;
    TextView tvTitle;
    TextView tvBottomPrice;
    LinearLayout llClose;
    RelativeLayout llTipTitle;
    TextView tvTitleTip;
    RecyclerView mRecycler;
    LinearLayout rlDialog;
    View mViewDis;
    Button btnSubmit;
    RelativeLayout rlBottom;
    Unbinder unbinder;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mEmptyLl;// 空数据

    private HelpChanceBuyAdapter helpChanceBuyAdapter;
    private BaseActivity mActivity;    // 上下文
    private static final String TAG = "HelpBuyCourseDialog";
    /**
     * Static, so it is shared by every instance and holds the callback from the most recent
     * newInstance call; it is not part of the arguments bundle.
     */
    private static OnCallBack mOnCallBack;
    private View view;

    /**
     * One-based page index: onRefresh sets it back to 1 and onLoadmore increments it before
     * requesting, and page 1 replaces the list while later pages append to it.
     */
    private int page = 1;
    /**
     * A page returning fewer than this many friends marks the list as fully loaded.
     */
    private int pageSize = 10;
    private int currentPosition = 0;

    /**
     * Holds the same items the adapter shows, so tap positions index into it; its size decides
     * what the submit button does.
     */
    private List<HelpBuyFriendsModel.InfoBean> mData = new ArrayList<>();

    /**
     * Chosen friend, passed to the callback on submit; stays null if nothing has loaded and
     * nothing was tapped.
     */
    private String userId;
    private String help_name;
    private String help_phone;
    private String help_img;
    // 接收传送过来的值
    private String product_id;
    private String vip_type;
    private String price;

    /**
     * The three strings go into the arguments bundle under the keys initView reads back.
     */
    public static HelpBuyCourseDialog newInstance(String products_id, String viptype, String price, OnCallBack onCallBack) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", products_id);
        bundle.putString("vip_type", viptype);
        bundle.putString("price", price);
        mOnCallBack = onCallBack;
        HelpBuyCourseDialog fragment = new HelpBuyCourseDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_help_buy_course, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown, so its size and position are set here:
        // full width, height fitted to the content, pinned to the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置dialog的弹出位置
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initView(View view) {
        llReturn = (LinearLayout) view.findViewById(R.id.ll_return);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvBottomPrice = (TextView) view.findViewById(R.id.tv_bottom_price);
        llClose = (LinearLayout) view.findViewById(R.id.ll_close);
        llTipTitle = (RelativeLayout) view.findViewById(R.id.ll_tip_title);
        tvTitleTip = (TextView) view.findViewById(R.id.tv_title_tip);
        mRecycler = (RecyclerView) view.findViewById(R.id.mRecycler);
        rlDialog = (LinearLayout) view.findViewById(R.id.rl_dialog);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        mViewDis = view.findViewById(R.id.mViewDis);
        mEmptyLl = (LinearLayout) view.findViewById(R.id.mEmptyLl);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built over the current mData list, which starts empty.
        mRecycler.setAdapter(helpChanceBuyAdapter = new HelpChanceBuyAdapter(mData));
        helpChanceBuyAdapter.setActivity(mActivity);
        //得到传入的bundle
        Bundle saw = getArguments();
        // Without arguments no request is sent, the list stays empty and submit leads to the
        // invite screen.
        if (saw != null) {
            product_id = saw.getString("product_id", "");
            vip_type = saw.getString("vip_type", "");
            price = saw.getString("price", "");
            if (StringUtils.isNotEmpty(price, true)) {
                tvBottomPrice.setText("￥" + price);
            }
            // 网络请求接口
            getHelpBuyList(product_id, vip_type, page, pageSize);
        }
        // Touching the dimmed area closes the dialog; returning false lets the touch keep
        // propagating.
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        // 关闭弹窗
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 立即邀请好友到购买
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means there is no friend to choose, so the user's stored invite
                // code (empty if none is saved) is passed to the invite screen instead.
                if (mData.size() == 0) {
                    String inviteCode = PrefUtils.getString("INVITE_CODE", "");
                    startActivity(new Intent(getActivity(), InviteFriendActivity.class).putExtra("invite_code", inviteCode));
                } else {
                    // If no callback is set, nothing is delivered, but the dialog still closes
                    // below.
                    if (mOnCallBack != null) {
                        mOnCallBack.callBack(userId, help_name, help_phone, help_img);
                        dismiss();
                    }
                }
                dismiss();
            }
        });

        helpChanceBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight and copies the tapped friend's fields from mData, which
                // keeps the same positions as the adapter.
                currentPosition = position;
                helpChanceBuyAdapter.setItemSel(position);
                userId = mData.get(position).getId();
                help_name = mData.get(position).getNickname();
                help_phone = mData.get(position).getPhone();
                help_img = mData.get(position).getHeadimg();
            }
        });
    }

    // 网络请求接口 好友列表
    public void getHelpBuyList(String pid, String vipType, final int currentPage,final int pageSize) {
        Log.e("vip_type=" + vipType, "product_id = " + pid);
        // currentPage and pageSize are sent with the request and also decide how the result is
        // merged into the list.
        RequestClient.getInstance().getHelpBuyList(pid, vipType, currentPage, pageSize).subscribe(new ProgressSubscriber<HelpBuyFriendsModel>(mActivity, true) {
            @Override
            public void onNext(HelpBuyFriendsModel response) {
                if (response != null) {
                    // Every response, on any page, resets the button text. A non-empty first page
                    // also resets the selection to its first friend.
                    if (response.getInfo().size() == 0) {
                        btnSubmit.setText("立即邀请好友加入");
                    } else {
                        if (currentPage == 1) {
                            userId = response.getInfo().get(0).getId();
                            help_name = response.getInfo().get(0).getNickname();
                            help_phone = response.getInfo().get(0).getPhone();
                            help_img = response.getInfo().get(0).getHeadimg();
                        }
                        btnSubmit.setText("确定");
                    }

                    // 首次加载和刷新数据
                    if (currentPage == 1) {
                        //结束下拉
                        smartRefreshLayout.finishRefresh(500);
                        //重置加载状态
                        smartRefreshLayout.resetNoMoreData();
                        if (response.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                            // mData now refers to the response list, so later pages append to it.
                            mData = response.getInfo();
                            helpChanceBuyAdapter.replaceData(response.getInfo());
                        } else {
                            mData = new ArrayList<>();
                            helpChanceBuyAdapter.replaceData(mData);
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages go into both mData and the adapter so their positions stay
                        // aligned.
                        smartRefreshLayout.finishLoadmore(500);
                        mData.addAll(response.getInfo());
                        helpChanceBuyAdapter.addData(response.getInfo());
                    }
                    // With pageSize 10, a third page of 4 friends stops load-more. A full page of
                    // 10 keeps it on, and the next request that returns fewer items then stops it.
                    if (response.getInfo().size() < pageSize) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    // A null response shows the empty view but leaves mData and the button text
                    // unchanged.
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the next page is fetched and its result is appended.
        page++;
        getHelpBuyList(product_id, vip_type, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requesting page 1 replaces the list and resets the chosen friend to the first one
        // returned.
        page = 1;
        getHelpBuyList(product_id, vip_type, page, pageSize);
    }

    /**
     * Receives the chosen friend's id, nickname, phone and avatar path when the user confirms.
     */
    public interface OnCallBack {
        void callBack(String helpId, String help_name, String help_phone, String help_img);
    }
}
