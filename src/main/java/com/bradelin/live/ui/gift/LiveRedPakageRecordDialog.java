/*
 * Shows a bottom dialog that lists the records of one red packet in a room, fetched 20 at a time
 * through RequestClient.getPakageRecord. Pull-to-refresh resets the page to 1 and replaces the
 * list. Load-more increments the page and appends. Both go through getPakageRecord, whose onNext
 * chooses between replacing and appending by the page it requested. mDataList is the list the
 * adapter shows, and the header texts are rewritten from every response that carries packet info.
 * onCreate must read the arguments before onCreateView calls initView, which starts the first
 * request.
 */
package com.bradelin.live.ui.gift;

import android.os.Bundle;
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
import com.bradelin.edu.adapter.LiveRedPakageRecordAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.RedPakageRecordModel;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveRedPakageRecordDialog extends DialogFragment implements OnRefreshListener, OnLoadmoreListener {

    private static final String TAG = "AnchorLiveManagerDialog";
    /**
     * unbinder holds the binding made in initView and is the one released in onDestroyView;
     * unbinder2 holds the binding made in onCreateView after initView returns.
     */
    Unbinder unbinder, unbinder1, unbinder2;
    @BindView(R.id.rv_list)
    RecyclerView mRecycler;
    @BindView(R.id.mViewDis)
    View mViewDis;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View view;
    private BaseActivity mActivity;


    /**
     * Copied from the arguments in onCreate, each defaulting to an empty string when its key is
     * absent; they stay null if no arguments were set.
     */
    private String room_id, red_packet_id, time;
    /**
     * The adapter is built over this same list, so appending to it and calling
     * notifyDataSetChanged is enough to show a new page.
     */
    private List<RedPakageRecordModel.InfoBean> mDataList = new ArrayList<>();
    private LiveRedPakageRecordAdapter listAdapter;
    /**
     * page is 1-based and is the page last requested; per_page is both the request size and the
     * threshold onNext uses to decide that no more pages exist.
     */
    private int page = 1, per_page = 20;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_already_get)
    TextView tvAlreadyGet;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Passes the values through the arguments Bundle so they are restored when the system
     * recreates the fragment; onCreate reads them back under the same keys.
     */
    public static LiveRedPakageRecordDialog newInstance(String room_id, String red_packet_id, String time) {

        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        args.putString("red_packet_id", red_packet_id);
        args.putString("time", time);
        LiveRedPakageRecordDialog fragment = new LiveRedPakageRecordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus only accepts a subscriber that
        // declares a @Subscribe method, which onEventBusCallBack provides.
        EventBus.getDefault().register(this);
        // 设置 dialog 的样式
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.BottomDialog;
        setStyle(style, theme);

        // The host must be a BaseActivity or this cast throws ClassCastException; mActivity is
        // then used for inflation, screen size, the request's progress subscriber and string
        // lookups.
        mActivity = (BaseActivity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            room_id = bundle.getString("room_id", "");
            red_packet_id = bundle.getString("red_packet_id", "");
            time = bundle.getString("time", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 点击空白处可取消
        getDialog().setCanceledOnTouchOutside(true);

        view = View.inflate(mActivity, R.layout.dialog_watcht_red_p_response_list, null);

        initView(view);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 当 onstart 启动时设置位置到底
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ScreenUtils.getScreenWidth(mActivity);
        int screenHeight = ScreenUtils.getScreenHeight(mActivity);
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dialog takes 60% of the screen height, truncated to an int; for a 1920 px screen,
        // 1920 * 0.6 = 1152 px.
        wlp.height = (int) (screenHeight * 0.6);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        getPakageRecord(room_id, red_packet_id, page, per_page);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new LiveRedPakageRecordAdapter(mDataList);
        mRecycler.setAdapter(listAdapter);
        listAdapter.setActivity(getActivity());

        // tvTime is shown only when a timestamp was passed; otherwise it keeps the visibility set
        // in the layout.
        if (StringUtils.isNotEmpty(time, true)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.stampToDateTime(time));
        }

        // Any touch on this area, not only a completed tap, dismisses the dialog; returning false
        // leaves the event unconsumed.
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what lets onNext detect a response that arrives
        // after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request, so after the first load a load-more asks for page
        // 2, then 3, and so on.
        page++;
        getPakageRecord(room_id, red_packet_id, page, per_page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getPakageRecord(room_id, red_packet_id, page, per_page);
    }

    /**
     * The page and per_page parameters shadow the fields, and the callback reads the parameters,
     * so each response is handled by the page it asked for even if the field has moved on since.
     */
    private void getPakageRecord(String room_id, String red_packet_id, int page, int per_page) {

        RequestClient.getInstance().getPakageRecord(room_id,
                red_packet_id,
                String.valueOf(page),
                String.valueOf(per_page))
                .subscribe(new ProgressSubscriber<RedPakageRecordModel>(mActivity, false) {
                    @Override
                    public void onNext(RedPakageRecordModel model) {
                        // The view fields are null once onDestroyView has unbound them, so a late
                        // response is ignored rather than touching a destroyed view.
                        if (smartRefreshLayout == null) return;
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page only ends load-more.
                        if (model.getInfo().size() > 0) {
                            if (page == 1) {
                                // Ends the refresh animation after 500 ms and clears any earlier
                                // no-more-data state, so load-more works again after a refresh.
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();

                                if (model.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);

                                    mDataList.clear();
                                    mDataList.addAll(model.getInfo());
                                    listAdapter.replaceData(mDataList);
                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                mDataList.addAll(model.getInfo());
                                listAdapter.notifyDataSetChanged();
                            }

                            // With per_page 20, a page of 13 rows ends loading; a full page of 20
                            // leaves load-more on, and if the next page is empty the branch below
                            // ends it.
                            if (model.getInfo().size() < per_page) {
                                //如果每页的数据数小于要加载的数据
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else if (page == 1) {
                            smartRefreshLayout.finishRefresh(500);
                            mDataList.clear();
                            listAdapter.replaceData(mDataList);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        } else {
                            smartRefreshLayout.finishLoadmore(500);
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        // The header is refreshed from any response with packet info, including
                        // one with no rows; for count 3 and num 10 the first text ends in 3/10
                        // followed by a comma.
                        if (model.getRed_packet_info() != null) {
                            tvAlreadyGet.setText(mActivity.getString(R.string.get_something) + model.getCount() + "/" + model.getRed_packet_info().getNum() + ",");
                            tvTotalMoney.setText(mActivity.getString(R.string.total) + model.getGrab_uton() + "/" + model.getRed_packet_info().getUton() + " " + mActivity.getString(R.string.uton_coin));
                        }

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // After the base class handles the error, a failed request closes the
                        // whole dialog rather than leaving it open.
                        dismiss();
                    }
                });
    }


    @OnClick({R.id.ll_return, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                dismiss();
                break;
            case R.id.ll_submit:
                break;
        }
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {


    }

}
