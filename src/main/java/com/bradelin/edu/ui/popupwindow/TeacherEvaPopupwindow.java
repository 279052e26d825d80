/*
 * Shows a bottom popup that lists a teacher's evaluations in a RecyclerView inside a
 * SmartRefreshLayout, fetching them page by page through TeacherCenterPresenter. The constructor
 * dims the host activity window, builds the whole view and asks for page 1; dismiss restores full
 * brightness. Pull-to-refresh resets the page counter to 1 and load-more advances it, and both
 * send goodId, page and pageSize to the presenter, whose reply comes back through
 * onGetTeacherFeekbackData. That callback reads the shared page field to decide whether to replace
 * or append rows, and it steps the counter back when a later page comes back null.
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
import com.bradelin.edu.adapter.TeacherCenterEvaluateAdapter;
import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.ui.callback.ITeacherCenterView;
import com.bradelin.edu.ui.presenter.TeacherCenterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherEvaPopupwindow extends PopupWindow implements View.OnClickListener,ITeacherCenterView, OnLoadmoreListener,
        OnRefreshListener {

    /**
     * Host activity: its window is dimmed and restored, and it supplies the inflater, the
     * presenter's context and the adapter's activity.
     */
    private Activity mActivity;

    private String goodId;
    private TeacherCenterPresenter mTeacherCenterPresenter;
    private TeacherCenterEvaluateAdapter mAdapter;
    private RecyclerView rc_list;
    private LinearLayout mEmptyLl;
    private View                mFooterView;
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Rows asked for per request; a reply with fewer rows than this marks the list as complete.
     */
    private int pageSize = 10;

    /**
     * Field initializers such as page and mData run before this body, so evaluationPopupwindow
     * already sees page 1 and an empty list when it builds the adapter and sends the first
     * request.
     */
    public TeacherEvaPopupwindow(Activity activity, String goodId2) {
        super();
        this.mActivity = activity;
        this.goodId = goodId2;
        backgroundAlpha(0.5f, mActivity);
        evaluationPopupwindow();
    }

    /**
     * Sets the host window's alpha, adding FLAG_DIM_BEHIND for any value other than exactly 1 and
     * clearing it at 1; the constructor passes 0.5 and dismiss passes 1.0.
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Writing the changed params back applies them to the window.
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void dismiss() {
        // Calls from the click handler, the touch listener and outside code all pass through here,
        // so the activity is brightened again on each of them.
        super.dismiss();
        backgroundAlpha(1.0f, mActivity);
    }


    /**
     * Backing list handed to the adapter; replaceData and addData in the reply callback change
     * what the list shows.
     */
    private List<TeacherDetailEvaluateListModel.InfoBean> mData =new ArrayList<>();

    //评论
    @SuppressLint("ClickableViewAccessibility")
    public void evaluationPopupwindow() {

        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_teacher_evaluation, null);
        TextView tvEvaluation = (TextView) view.findViewById(R.id.tv_evaluation);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mEmptyLl = (LinearLayout) view.findViewById(R.id.mEmptyLl);
        view.findViewById(R.id.viewLayout).setOnClickListener(this);
        tvEvaluation.setOnClickListener(this);
        rc_list = (RecyclerView) view.findViewById(R.id.rc_list);

        pageSize = 10;
        // The presenter sends its replies to this popup, so the view must be set before the first
        // request below.
        mTeacherCenterPresenter = new TeacherCenterPresenter(mActivity);
        mTeacherCenterPresenter.setTeacherCenterView(this);
        rc_list.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TeacherCenterEvaluateAdapter(mData);
        // Binding attaches the adapter to rc_list, so the layout manager set above and the header
        // added below act on the same list.
        mAdapter.bindToRecyclerView(rc_list);
        mAdapter.setActivity(mActivity);
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        // The blank footer layout is added as a header, so it sits above the first evaluation row.
        mAdapter.addHeaderView(mFooterView);


        // First page request; page is still 1 here, so the reply takes the replace-or-empty
        // branch.
        mTeacherCenterPresenter.onGetTeacherFeekbackData(goodId, String.valueOf(page), String.valueOf(pageSize));


        setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow以外部分是否可点击
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // Returning true consumes every touch on the root view. A finger lift whose y lies above
        // the top of pop_layout dismisses the popup; e.g. with pop_layout at top 600, a tap
        // released at y=250 dismisses it and one at y=700 does not.
        view.setOnTouchListener((v, event) -> {
            int pop_height = v.findViewById(R.id.pop_layout).getTop();
            int yPosition = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (yPosition < pop_height) {
                    dismiss();
                }
            }
            return true;
        });

    }

    @Override
    public void onClick(View v) {
        // The close text and the viewLayout area both only dismiss the popup; any other id does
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

    @Override
    public void onGetTeacherFeekbackData(TeacherDetailEvaluateListModel info) {

        // page tells which request this reply answers: 1 means first load or refresh, anything
        // higher means load-more.
        if(info!=null){
            if (page==1){
                smartRefreshLayout.finishRefresh(500);
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                smartRefreshLayout.resetNoMoreData();
                if (info.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                    // replaceData drops rows from earlier pages, so a refresh never duplicates
                    // them.
                    mAdapter.replaceData(info.getInfo());
                } else {
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }else {
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(info.getInfo());
            }
            // A short page ends paging on either branch: with pageSize 10, page 3 returning 4 rows
            // appends them and disables load-more, while a full 10 keeps it enabled.
            if (info.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        }else {
            // A null reply ends the spinner. The empty view shows only when no rows are loaded, and a
            // later page that failed is not counted.
            if (page==1){
                smartRefreshLayout.finishRefresh(500);
            }else {
                // E.g. load-more moved page from 2 to 3 and the reply was null; page goes back to
                // 2, so the next load-more asks for 3 again.
                page--;
                smartRefreshLayout.finishLoadmore(500);
            }
            if (mAdapter.getData().isEmpty()) {
                rc_list.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Left empty: this popup only requests evaluation data.
     */
    @Override
    public void onGetTeacherVideoCourseData(TeacherDetailVideoListModel info) {

    }

    @Override
    public void onGetTeacherLiveCourseData(TeacherDetailLiveListModel info) {

    }

    @Override
    public void onGetTeacherAudioCourseData(TeacherDetailAudioListModel info) {

    }


    /**
     * Current page number, shared by the request methods and the reply callback; starts at 1.
     */
    private int page = 1;

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the request so the reply sees the new number and appends; a null reply
        // undoes it.
        page++;
        mTeacherCenterPresenter.onGetTeacherFeekbackData(goodId, String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request so the reply takes the page 1 branch and replaces all rows.
        page=1;
        mTeacherCenterPresenter.onGetTeacherFeekbackData(goodId, String.valueOf(page), String.valueOf(pageSize));

    }
}
