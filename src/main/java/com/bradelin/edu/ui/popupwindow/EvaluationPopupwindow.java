/*
 * Shows a bottom popup listing user questions for one goodId, fetched in pages through
 * RequestClient.getUserQuestionList into a RecyclerView inside a SmartRefreshLayout. The
 * constructor dims the host activity window and builds the view, and dismiss restores the window.
 * Pull-to-refresh resets page to 1 and load-more increments it, and both then call getListData.
 * Its subscriber replaces the list on page 1, appends on later pages and switches between the list
 * and the empty view. page is the state shared by these callbacks, and onError steps it back so
 * the next load-more retries the page that failed.
 */
package com.bradelin.edu.ui.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.DetailsMyQuestionAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EvaluationPopupwindow extends PopupWindow implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    private Activity mActivity;
    private RequestClient mRequestClient;
    private LinearLayout mEmptyLl;

    /**
     * The activity window is dimmed here, when the object is built rather than when it is shown,
     * and stays dimmed until dismiss runs. goodId is stored first because evaluationPopupwindow
     * starts the first request with it.
     */
    public EvaluationPopupwindow(Activity mActivity, String goodId) {
        this.mActivity = mActivity;
        this.goodId = goodId;
        backgroundAlpha(0.5f, this.mActivity);
        evaluationPopupwindow();
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        // Sets the whole activity window's alpha and sets FLAG_DIM_BEHIND to match. A value of
        // exactly 1 clears the flag, and any other value, such as the constructor's 0.5, adds it.
        // The change takes effect only once the attributes are written back with setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 复写关闭事件
     */
    @Override
    public void dismiss() {
        // The label, the viewLayout area and the touch listener all close the popup through this
        // override. So after any of them the window alpha goes back to 1 and the dim flag is
        // cleared.
        super.dismiss();
        backgroundAlpha(1, mActivity);
    }

    /**
     * Gives the adapter a listener to call. Every handler body here is empty, so reply, detail,
     * avatar and long-press actions in the list do nothing in this popup.
     */
    private DetailsMyQuestionAdapter.OnActionListener mOnActionListener = new DetailsMyQuestionAdapter.OnActionListener() {

        @Override
        public void onReply(int position) {

        }

        @Override
        public void onReplyTwo(int position, int pos) {

        }

        @Override
        public void onDetailClick(int position) {
        }

        /**
         * 头像点击事件
         */
        @Override
        public void onUserIconClick(int position) {
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public void evaluationPopupwindow() {
        // Starts the first request with page at its initial value of 1.
        getListData();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_evaluation, null);
        TextView tv_evaluation = (TextView) view.findViewById(R.id.tv_evaluation);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mEmptyLl = view.findViewById(R.id.mEmptyLl);
        View viewLayout = view.findViewById(R.id.viewLayout);
        viewLayout.setOnClickListener(this);
        tv_evaluation.setOnClickListener(this);

        // The adapter is bound to rc_list once here; getListData later only replaces or appends
        // its data.
        rc_list = view.findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DetailsMyQuestionAdapter(mOnActionListener);
        mAdapter.bindToRecyclerView(rc_list);
        // 设置PopupWindow的视图内容
        setContentView(view);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置点击外部可隐藏
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        final EvaluationPopupwindow popupwindow = this;
        // A touch released (ACTION_UP) above the top edge of pop_layout closes the popup. For
        // example, with pop_layout's top at 400 px, a release at y = 120 closes it and one at y =
        // 500 does not. Returning true consumes every touch on the root view.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupwindow.dismiss();
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        // The tv_evaluation label and the viewLayout area both close the popup; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_evaluation:
                dismiss();
                break;
            case R.id.viewLayout:
                dismiss();
                break;
        }
    }

    private RecyclerView rc_list;
    private DetailsMyQuestionAdapter mAdapter;

    /**
     * Sent with each request. A response shorter than this, say 37 items against 100, is taken as
     * the last page.
     */
    private int pageSize = 100;
    private int page = 1;
    SmartRefreshLayout smartRefreshLayout;
    private String goodId;

    /**
     * RequestClient is fetched on the first call and reused after that. The request uses the
     * current page, so callers must set page before calling.
     */
    private void getListData() {
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        mRequestClient.getUserQuestionList(page, pageSize, goodId)
                .subscribe(new ProgressSubscriber<GetUserQuestionListBean>(mActivity, false) {
                    @Override
                    public void onNext(GetUserQuestionListBean bean) {
                        if (bean != null) {
                            // Page 1 means an initial load or a refresh. The refresh spinner is
                            // finished and any earlier no-more-data state is reset. Then the list
                            // is replaced with the result, or swapped for the empty view when the
                            // result has no items.
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (bean.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    rc_list.setVisibility(View.VISIBLE);
                                    mAdapter.replaceData(bean.getInfo());
                                } else {
                                    rc_list.setVisibility(View.GONE);
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages come from load-more and are appended to what the
                                // adapter already holds.
                                smartRefreshLayout.finishLoadmore(500);
                                mAdapter.addData(bean.getInfo());
                            }
                            // This check runs for page 1 and for later pages alike, so a first
                            // page with fewer than pageSize items also turns off further
                            // load-more.
                            if (bean.getInfo().size() < pageSize) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            // A null response is handled like an empty result: the list is hidden
                            // and the empty layout is shown.
                            rc_list.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page goes back to the last page that loaded.
                        if (page > 1) {
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances page before requesting; if the request fails, onError decrements it again.
        page++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so onNext takes the page-1 branch, which replaces the list and clears the
        // no-more-data state.
        page = 1;
        getListData();
    }
}
