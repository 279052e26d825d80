/*
 * Bottom sheet that lists four fixed VIP plans in a two-column grid and, on submit, opens
 * NewOrderCommitActivity with the chosen plan's price and type. The buy_for_who argument picks the
 * tip text and decides which order extras are sent. initView finds the views, wires the refresh,
 * load-more and click listeners to this fragment, attaches BuyVipAdapter to mData and then fills
 * mData through getHelpBuyList. Tapping a grid item stores its price and type in orderAmount and
 * vip_type, which onClick reads when submit is pressed.
 */
package com.bradelin.edu.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.BuyVipAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.NewOrderCommitActivity;
import com.bradelin.edu.ui.bean.BuyVipModel;
import com.bradelin.edu.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买vip的dialog
 */
public class BuyVipDialog extends DialogFragment implements OnRefreshListener, OnLoadmoreListener, View.OnClickListener {
    private static final String TAG = "HelpBuyCourseDialog";
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    Unbinder unbinder;
    LinearLayout llReturn;
    TextView tvTitle;
    TextView tvBottomPrice;
    RelativeLayout llTipTitle;
    TextView tvTitleTip;
    RecyclerView mRecycler;
    LinearLayout rlDialog;
    Button btnSubmit;
    RelativeLayout rlBottom;
    View mViewDis;
    LinearLayout mEmptyLl;
    TextView tvVipNameTip;
    SmartRefreshLayout smartRefreshLayout;
    private View view;
    private BaseActivity mActivity;
    /**
     * Starts at 1; refresh resets it and load-more increments it.
     */
    private int page = 1;//分页
    private int pageSize = 10;//分页
    /**
     * Index of the last tapped grid item.
     */
    private int currentPosition = 0;
    private String buyForWho = "1";
    /**
     * These defaults equal the price and type of the first plan built in getHelpBuyList ("99" and
     * "4"), so submitting without tapping an item orders that plan.
     */
    private String orderAmount = "99";
    private String vip_type = "4";
    private List<BuyVipModel> mData = new ArrayList<>();
    private BuyVipAdapter buyVipAdapter;
    private String product_id;

    /**
     * onClick only opens an order for "1" (self) or "2" (someone else).
     */
    public static BuyVipDialog newInstance(String buy_for_who) {
        Bundle bundle = new Bundle();
        bundle.putString("buy_for_who", buy_for_who);
        BuyVipDialog dialog = new BuyVipDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // Set here so that onCreateView, which runs after onCreate, can inflate the layout with
        // it.
        this.mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_go_buy_vip, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        /*
         设置dialog的宽高
         */
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置位置
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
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
        tvVipNameTip = (TextView) view.findViewById(R.id.tv_vip_name_tip);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mViewDis.setOnClickListener(this);
        llClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Two columns, so the four plans fill two rows.
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The adapter is given mData, the same list that getHelpBuyList refills.
        mRecycler.setAdapter(buyVipAdapter = new BuyVipAdapter(mData));
        buyVipAdapter.setActivity(mActivity);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is missing, the "" default shows the other-person tip and makes submit
            // open no order; if the arguments are null, buyForWho stays "1" and the list is not
            // filled here.
            buyForWho = arguments.getString("buy_for_who", "");
            if (StringUtils.equals("1", buyForWho)) {
                tvVipNameTip.setText(getString(R.string.open_vip_for_me_tip));
            } else {
                tvVipNameTip.setText(getString(R.string.open_vip_for_other_tip));
            }
            getHelpBuyList();
        }

        // For example, tapping position 2 selects the third plan and sets orderAmount to "1968"
        // and vip_type to "1".
        buyVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                buyVipAdapter.setItemSel(position);
                orderAmount = mData.get(position).getPrice();
                vip_type = mData.get(position).getType();
            }
        });
    }

    public void getHelpBuyList() {
        // Clearing first keeps repeated calls from refresh and load-more from piling up copies of
        // the four plans.
        mData.clear();
        BuyVipModel buyVipModel = new BuyVipModel("1", "99", "4", "1个月体验卡", true, "会员权益特权");
        BuyVipModel buyVipModel2 = new BuyVipModel("2", "697", "3", "年卡", false, "会员权益特权");
        BuyVipModel buyVipModel3 = new BuyVipModel("3", "1968", "1", "永久", false, "会员权益特权");
        BuyVipModel buyVipModel4 = new BuyVipModel("4", "29698", "", "永久", false, "会员权益+权威证书");
        mData.add(buyVipModel);
        mData.add(buyVipModel2);
        mData.add(buyVipModel3);
        mData.add(buyVipModel4);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Rebuilds the same four plans, then stops the load-more indicator.
        page++;
        getHelpBuyList();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets the page, rebuilds the plans and stops the refresh indicator.
        page = 1;
        getHelpBuyList();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        // The close button and the mViewDis view both just dismiss.
        switch (v.getId()) {
            case R.id.ll_close:
            case R.id.mViewDis:
                dismiss();
                break;
            case R.id.btn_submit:
                // The two branches differ only in buy_for_who; buy_type is "0" and goodId is empty
                // in both. Any other buyForWho value opens nothing, but the dialog is still
                // dismissed below.
                if (StringUtils.equals("1", buyForWho)) {
                    startActivity(new Intent(getActivity(), NewOrderCommitActivity.class)
                            .putExtra("buy_for_who", "1")
                            .putExtra("buy_type", "0")
                            .putExtra("orderAmount", orderAmount)//支付金额
                            .putExtra("goodId", "")
                            .putExtra("vip_type", vip_type));// 1 为 永久  3 为 年
                } else if (StringUtils.equals("2", buyForWho)) {
                    startActivity(new Intent(getActivity(), NewOrderCommitActivity.class)
                            .putExtra("buy_for_who", "2")
                            .putExtra("buy_type", "0")
                            .putExtra("orderAmount", orderAmount)
                            .putExtra("goodId", "")
                            .putExtra("vip_type", vip_type));
                }
                dismiss();
                break;
        }
    }
}
