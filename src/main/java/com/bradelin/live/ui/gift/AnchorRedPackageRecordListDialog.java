/*
 * Lists the red packet records of a live room in a bottom dialog that is 60% of the screen height,
 * with pull-to-refresh and load-more paging. The role argument picks which request feeds the list,
 * "1" or "2". Refresh resets page to 1 and load-more advances it; each response then replaces
 * mDataList on page 1 or appends to it on later pages. The listeners and the response callbacks
 * share page and mDataList, and onError rolls page back when the request for that page fails.
 * ButterKnife binds the views in initView and clears them in onDestroyView, after which the
 * callbacks find a null smartRefreshLayout and return early.
 */
package com.bradelin.live.ui.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AnchorRedPakageRecordAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.AnchorRedPakageListModel;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播红包记录列表弹框
 */
public class AnchorRedPackageRecordListDialog extends DialogFragment implements OnRefreshListener, OnLoadmoreListener {
        private static final String TAG = "AnchorRedPackageRecordListDialog";
        private BaseActivity mActivity;
        private View view;
        private String room_id;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_already_get)
    TextView tvAlreadyGet;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<AnchorRedPakageListModel.InfoBean> mDataList=new ArrayList<>();
    private AnchorRedPakageRecordAdapter listAdapter;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.mViewDis)
    View mViewDis;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView. Unbinding it a second
     * time throws.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Sent unchanged as the type of every request.
     */
    private String type = "1";
    /**
     * Next page to fetch, counted from 1. It returns to 1 on refresh, goes up by one per
     * load-more, and goes back by one when that page's request fails.
     */
    private int page = 1;
    private String role;
    /**
     * Page size for every request, and also the threshold for ending load-more: a reply shorter
     * than 20 rows means nothing follows it.
     */
    private int per_page=20;

    /**
     * role selects the data source in getAnchorPakageRecord. Only "1" and "2" lead to a request;
     * any other value leaves the list untouched.
     */
    public static AnchorRedPackageRecordListDialog newInstance(String room_id,String role) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        args.putString("role", role);
        AnchorRedPackageRecordListDialog fragment = new AnchorRedPackageRecordListDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            room_id = arguments.getString("room_id", "");
            role = arguments.getString("role", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_watcht_red_p_response_list, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        ScreenUtils.getScreenWidth(mActivity);
        // Example: a screen 1920 pixels high gives a dialog height of (int)(1920*0.6) = 1152.
        int height = ScreenUtils.getScreenHeight(mActivity);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度
        lp.height = (int) (height*0.6);  // 设置高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    private void initView(View view) {
                // Binding must come first, because every @BindView field used below is null until
                // this call returns.
                unbinder = ButterKnife.bind(this, view);
                smartRefreshLayout.setOnRefreshListener(this);
                smartRefreshLayout.setOnLoadmoreListener(this);
                // The first load uses page 1 and the fixed type, so its reply goes through the
                // page-1 branch of onNext.
                getAnchorPakageRecord(room_id,type,role,page,per_page);


                mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                // The adapter is built over mDataList itself. Later pages add rows to that same
                // list and then call notifyDataSetChanged.
                listAdapter = new AnchorRedPakageRecordAdapter(mDataList);
                mRecycler.setAdapter(listAdapter);
                listAdapter.setActivity(mActivity);
                rlMain.setVisibility(View.GONE);
                mViewDis.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        dismiss();
                        return false;
                    }
                });

    }
    /**
     * These parameters shadow the fields of the same names. The callbacks below therefore see the
     * page this request was for, not whatever the field holds when the reply arrives.
     */
    private void getAnchorPakageRecord( String room_id, String type, String role, int page,int per_page) {

                RequestClient client = RequestClient.getInstance();
                // Anchor endpoint for role 1, audience endpoint for role 2; both replies are
                // handled alike. page and per_page are sent as strings.
                Observable<AnchorRedPakageListModel> records;
                if(StringUtils.equals("1",role)){
                    records = client.getAnchorPakageRecord(room_id,type,String.valueOf(page),String.valueOf(per_page));
                }else if(StringUtils.equals("2",role)){
                    records = client.getAudiencePakageRecord(room_id,type,String.valueOf(page),String.valueOf(per_page));
                }else{
                    return;
                }
                records
                            .subscribe(new ProgressSubscriber<AnchorRedPakageListModel>(mActivity,false) {
                                @Override
                                public void onNext(AnchorRedPakageListModel result) {
                                    // A null binding means onDestroyView has already run, so the
                                    // reply is dropped and no cleared view is touched.
                                    if (smartRefreshLayout == null) return;
                                    // An empty first page clears the list and shows mEmptyLl. An
                                    // empty later page only ends load-more.
                                    if (result.getInfo().size() > 0) {

                                        if (page == 1) {
                                            // The 500 argument delays ending the refresh spinner
                                            // by 500 ms; finishLoadmore(500) below works the same
                                            // way.
                                            smartRefreshLayout.finishRefresh(500);
                                            // Clears any earlier no-more-data state, so load-more
                                            // works again after a refresh.
                                            smartRefreshLayout.resetNoMoreData();
                                            if (result.getInfo().size() > 0) {
                                                mEmptyLl.setVisibility(View.GONE);
                                                mDataList.clear();
                                                mDataList.addAll(result.getInfo());
                                                listAdapter.replaceData(mDataList);
                                            } else {
                                                mEmptyLl.setVisibility(View.GONE);
                                            }
                                        } else {
                                            smartRefreshLayout.finishLoadmore(500);
                                            mDataList.addAll(result.getInfo());
                                            listAdapter.notifyDataSetChanged();
                                        }

                                        // Example with per_page 20: a reply of 20 rows keeps
                                        // load-more open, while a reply of 7 rows appends them and
                                        // ends paging. If a full page was the last one, the next
                                        // request returns 0 rows and the branch below ends paging
                                        // instead.
                                        if (result.getInfo().size() < per_page) smartRefreshLayout.finishLoadmoreWithNoMoreData();

                                    } else if (page == 1) {
                                        smartRefreshLayout.finishRefresh(500);
                                        mDataList.clear();
                                        listAdapter.replaceData(mDataList);
                                        mEmptyLl.setVisibility(View.VISIBLE);
                                    } else {
                                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Rolls back only if no later load-more or refresh has moved
                                    // page since. For example, with page at 3 and the page-3
                                    // request failing, page returns to 2, so the next load-more
                                    // asks for 3 again. If a refresh has set page to 1 in the
                                    // meantime, page is left alone. This runs before the null
                                    // check, so the counter stays correct even after the view is
                                    // gone.
                                    if (page > 1 && AnchorRedPackageRecordListDialog.this.page == page) AnchorRedPackageRecordListDialog.this.page = page - 1;
                                    if (smartRefreshLayout == null) return;
                                    // Both are finished because the failed request may have come
                                    // from either a refresh or a load-more.
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadmore();
                                }
                            });


    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request is sent, and a failed request moves it back.
        page++;
        getAnchorPakageRecord(room_id,type,role,page,per_page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so the reply replaces the list instead of appending to it.
        page=1;
        getAnchorPakageRecord(room_id,type,role,page,per_page);
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. This is what makes the smartRefreshLayout null checks in the
        // callbacks return early.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_return, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                dismiss();
                break;

        }
    }
}
