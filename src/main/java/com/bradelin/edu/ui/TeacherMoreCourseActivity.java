/*
 * Lists one teacher's courses of a single kind, chosen by the intent extra type ("live", "video"
 * or "audio"), and pages through them with pull-to-refresh and load-more. Requests go out through
 * TeacherCenterPresenter and come back in the matching onGetTeacher...CourseData callback, which
 * fills a TeacherCenterLiveAdapter built over mData. The page field is the state both directions
 * share: onRefresh sets it to 1 and onLoadmore raises it. Each callback replaces the list when
 * page is 1 and appends otherwise, and onNoData lowers page again after a failed later page. Video
 * and audio results are copied into the live bean type, the only type the adapter is given.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.TeacherCenterLiveAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.ui.callback.ITeacherCenterView;
import com.bradelin.edu.ui.presenter.TeacherCenterPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherMoreCourseActivity extends BaseActivity implements ITeacherCenterView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TeacherCenterPresenter mTeacherCenterPresenter;
    /**
     * Page number sent with each request, starting at 1; the callbacks read it again when the
     * response arrives to choose between replacing the list (1) and appending (any higher page).
     */
    private int page = 1;
    /**
     * Requested page size; a page that returns fewer items than this, e.g. 7 of 20, is taken as
     * the last one and switches load-more to its no-more-data state.
     */
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter when it is created; the callbacks change the shown items
     * through the adapter's replaceData and addData rather than through this list.
     */
    private List<TeacherDetailLiveListModel.InfoBean> mData = new ArrayList<>();
    private TeacherCenterLiveAdapter mAdapter;
    private String type;//live直播课，video录播视频课程，audio录播音频课程
    private String teacher_id;

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_more_course;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registering this activity as the presenter's view makes its responses arrive in the
        // ITeacherCenterView callbacks below.
        mTeacherCenterPresenter = new TeacherCenterPresenter(this);
        mTeacherCenterPresenter.setTeacherCenterView(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // If type is none of the three values, no title is set and no request is made here, and
        // refresh and load-more send nothing either, so the list stays empty.
        type = getIntent().getStringExtra("type");
        teacher_id = getIntent().getStringExtra("teacher_id");
        if (StringUtils.equals("live", type)) {//更多直播课程
            tvMainTitle.setText(R.string.more_live_course);
            mTeacherCenterPresenter.onGetTeacherLiveCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("video", type)) {//更多视频课程
            tvMainTitle.setText(R.string.more_video_course);
            mTeacherCenterPresenter.onGetTeacherVideoCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("audio", type)) {//更多音频课程
            tvMainTitle.setText(R.string.more_audio_course);
            mTeacherCenterPresenter.onGetTeacherAudioCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // type is passed along with mData, but the items are always live-type beans, converted in
        // the video and audio callbacks.
        mRecycler.setAdapter(mAdapter = new TeacherCenterLiveAdapter(mData, type));
        mAdapter.setActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler through
        // TeacherMoreCourseActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            // The right-hand text is bound for clicks but has no action on this screen.
            case R.id.tv_right_more:
                break;
        }
    }

    @Override
    public void onGetTeacherLiveCourseData(TeacherDetailLiveListModel data) {
        // A null response finishes the refresh or load-more state and shows the empty view only
        // when no items are shown.
        if (data != null) {
            if (page == 1) {
                // The 500 passed to finishRefresh and finishLoadmore delays closing the header or
                // footer by that many milliseconds.
                smartRefreshLayout.finishRefresh(500);
                // Clearing the no-more-data state on page 1 lets load-more work again after a
                // refresh, even if an earlier page had ended the list.
                smartRefreshLayout.resetNoMoreData(); //恢复没有更多数据的原始状态
                // An empty first page swaps the list for the empty view; a filled one swaps back
                // and hands its items to replaceData.
                if (data.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(data.getInfo());//设置数据的方法
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                // Later pages are appended without touching visibility, so an empty later page
                // leaves the shown list as it is.
                mAdapter.addData(data.getInfo());//添加数据的方法
            }
            // Checked for every page. With pageSize 20, a first page of 20 keeps load-more on, and
            // a next page of 7 is appended and then ends it. A last page of exactly 20 needs one
            // more request that returns 0 items to end it.
            if (data.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//数据加载完毕
            }
        } else {
            onNoData();
        }
    }

    @Override
    public void onGetTeacherVideoCourseData(TeacherDetailVideoListModel data) {
        // Same flow as the live callback, but each video item is first copied field by field into
        // a live InfoBean so the adapter gets a single bean type.
        if (data != null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData(); //恢复没有更多数据的原始状态
                if (data.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    List<TeacherDetailLiveListModel.InfoBean> mList = new ArrayList<>();
                    for (int i = 0; i < data.getInfo().size(); i++) {
                        TeacherDetailLiveListModel.InfoBean infoBean = new TeacherDetailLiveListModel.InfoBean();
                        infoBean.setCover(data.getInfo().get(i).getCover());
                        infoBean.setName(data.getInfo().get(i).getName());
                        infoBean.setAttr(data.getInfo().get(i).getAttr());
                        infoBean.setIntroduction(data.getInfo().get(i).getIntroduction());
                        infoBean.setChapters_num(data.getInfo().get(i).getChapters_num());
                        // Appending "" turns the video product id into the String form that the
                        // live bean's setter takes; the audio callback passes its id as is.
                        infoBean.setProduct_id(data.getInfo().get(i).getProduct_id() + "");
                        mList.add(infoBean);
                    }
                    mAdapter.replaceData(mList);//设置数据的方法
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                List<TeacherDetailLiveListModel.InfoBean> mList = new ArrayList<>();
                for (int i = 0; i < data.getInfo().size(); i++) {
                    TeacherDetailLiveListModel.InfoBean infoBean = new TeacherDetailLiveListModel.InfoBean();
                    infoBean.setCover(data.getInfo().get(i).getCover());
                    infoBean.setName(data.getInfo().get(i).getName());
                    infoBean.setAttr(data.getInfo().get(i).getAttr());
                    infoBean.setIntroduction(data.getInfo().get(i).getIntroduction());
                    infoBean.setChapters_num(data.getInfo().get(i).getChapters_num());
                    infoBean.setProduct_id(data.getInfo().get(i).getProduct_id() + "");
                    mList.add(infoBean);
                }
                mAdapter.addData(mList);//添加数据的方法
            }
            if (data.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//数据加载完毕
            }
        } else {
            onNoData();
        }
    }

    @Override
    public void onGetTeacherAudioCourseData(TeacherDetailAudioListModel data) {
        // Mirrors the video callback, copying each audio item into a live InfoBean before
        // replacing or appending.
        if (data != null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData(); //恢复没有更多数据的原始状态
                if (data.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    List<TeacherDetailLiveListModel.InfoBean> mList = new ArrayList<>();
                    for (int i = 0; i < data.getInfo().size(); i++) {
                        TeacherDetailLiveListModel.InfoBean infoBean = new TeacherDetailLiveListModel.InfoBean();
                        infoBean.setCover(data.getInfo().get(i).getCover());
                        infoBean.setName(data.getInfo().get(i).getName());
                        infoBean.setAttr(data.getInfo().get(i).getAttr());
                        infoBean.setIntroduction(data.getInfo().get(i).getIntroduction());
                        infoBean.setChapters_num(data.getInfo().get(i).getChapters_num());
                        infoBean.setProduct_id(data.getInfo().get(i).getProduct_id());
                        mList.add(infoBean);
                    }
                    mAdapter.replaceData(mList);//设置数据的方法
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                List<TeacherDetailLiveListModel.InfoBean> mList = new ArrayList<>();
                for (int i = 0; i < data.getInfo().size(); i++) {
                    TeacherDetailLiveListModel.InfoBean infoBean = new TeacherDetailLiveListModel.InfoBean();
                    infoBean.setCover(data.getInfo().get(i).getCover());
                    infoBean.setName(data.getInfo().get(i).getName());
                    infoBean.setAttr(data.getInfo().get(i).getAttr());
                    infoBean.setIntroduction(data.getInfo().get(i).getIntroduction());
                    infoBean.setChapters_num(data.getInfo().get(i).getChapters_num());
                    infoBean.setProduct_id(data.getInfo().get(i).getProduct_id());
                    mList.add(infoBean);
                }
                mAdapter.addData(mList);//添加数据的方法
            }
            if (data.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//数据加载完毕
            }
        } else {
            onNoData();
        }
    }

    /**
     * A null response finishes the refresh or load-more state, gives back a failed later page,
     * and shows the empty view only when no items are shown.
     */
    private void onNoData() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh(500);
        } else {
            // Undoing the increment made by onLoadmore lets the next load-more ask for the same
            // page again. For example, page 3 comes back null, page drops to 2, and the next pull
            // requests 3 again.
            page--;
            smartRefreshLayout.finishLoadmore(500);
        }
        // The empty view appears only if nothing is shown, so a failed refresh over an existing
        // list keeps that list on screen.
        if (mAdapter.getData().isEmpty()) {
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTeacherFeekbackData(TeacherDetailEvaluateListModel data) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //刷新加载更多数据的时调用
        page++;
        if (StringUtils.equals("live", type)) {
            mTeacherCenterPresenter.onGetTeacherLiveCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("video", type)) {
            mTeacherCenterPresenter.onGetTeacherVideoCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("audio", type)) {
            mTeacherCenterPresenter.onGetTeacherAudioCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新的时候调用，重新加载第一页
        page = 1;
        if (StringUtils.equals("live", type)) {
            mTeacherCenterPresenter.onGetTeacherLiveCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("video", type)) {
            mTeacherCenterPresenter.onGetTeacherVideoCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        } else if (StringUtils.equals("audio", type)) {
            mTeacherCenterPresenter.onGetTeacherAudioCourseData(teacher_id, String.valueOf(page), String.valueOf(pageSize));
        }
    }
}
