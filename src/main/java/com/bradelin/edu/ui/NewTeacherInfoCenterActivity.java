/*
 * Shows a teacher's profile header and a paged list of that teacher's videos, with
 * pull-to-refresh, load-more and a follow/unfollow toggle. onCreateNew creates the presenter and
 * registers the refresh listeners, and getInitData reads teacher_id from the intent and requests
 * page 1. Every fetch sends the shared page and pageSize fields: the first load, a refresh,
 * load-more, and the reload after a follow change. The results arrive in
 * onGetTeacherDetailDataSuccess, which uses page to choose between replacing and appending the
 * list. A tap on the follow button changes its look at once, and the page-1 reload that follows a
 * successful change redraws it from the server's is_follow value.
 */
package com.bradelin.edu.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideoTeacherOtherAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;
import com.bradelin.edu.ui.presenter.TeacherInfoCenterPresenter;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述：老师信息中心
 */

public class NewTeacherInfoCenterActivity extends BaseActivity implements ITeacherInfoCenterView,
        OnRefreshListener, OnLoadmoreListener {
    /**
     * Created in onCreateNew and used by every fetch and follow call, so it must exist before
     * getInitData or any listener runs.
     */
    private TeacherInfoCenterPresenter mTeacherInfoCenterPresenter;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.fiv_teacher_cover)
    FrescoImageView fivTeacherCover;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_course_num)
    TextView tvTeacherCourseNum;
    @BindView(R.id.tv_teacher_follow_num)
    TextView tvTeacherFollowNum;
    @BindView(R.id.tv_teacher_prise_num)
    TextView tvTeacherPriseNum;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.lin_attention)
    LinearLayout lin_attention;
    @BindView(R.id.tv_teacher_introduce)
    TextView tvTeacherIntroduce;
    @BindView(R.id.ll_teacher_introduce)
    LinearLayout llTeacherIntroduce;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    /**
     * Set only in getInitData from the intent extra. Every later request, including follow and
     * unfollow, reuses it.
     */
    private String teacher_id;
    /**
     * Read once in onCreateNew. While it is empty, a tap on the follow button opens
     * NewMainActivity instead of calling the presenter.
     */
    private String token;
    /**
     * Holds the follow state as the string "0" (not following) or "1" (following). It is flipped
     * locally on each tap and overwritten by updateUI from getIs_follow. Any other value leaves
     * the button's look unchanged and makes taps do nothing.
     */
    private String strFollowStatue = "0";
    private String introduce = "";
    private String desc = "";
    private VideoTeacherOtherAdapter mAdapter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mTeacherInfoCenterPresenter = new TeacherInfoCenterPresenter(this);
        mTeacherInfoCenterPresenter.setTeacherInfoCenterView(this);
        token = PrefUtils.getString("TOKEN", "");
        //设置下拉刷新监听器和上拉加载监听器
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {
        tvMainTitle.setText(R.string.teacher_detail);
        //1获取上个页面传递老师ID
        teacher_id = getIntent().getStringExtra("teacher_id");
        // Without an id no request goes out and only a toast is shown. The list below is still set
        // up.
        if (StringUtils.isNotEmpty(teacher_id, true)) {
            // The first argument is "1" in every request in this class. page is 1 here because the
            // field starts at 1.
            mTeacherInfoCenterPresenter.onGetTeacherDetailDataData("1", teacher_id, String.valueOf(page),
                    String.valueOf(pageSize), true);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoTeacherOtherAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);
    }

    @OnClick({R.id.ll_return, R.id.lin_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_attention:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                // The look changes before the request is sent, and strFollowStatue flips with it,
                // so a second tap sends the opposite call.
                if (StringUtils.equals("0", strFollowStatue)) {
                    //关注
                    iv_attention.setBackgroundResource(R.mipmap.followed);
                    lin_attention.setBackgroundResource(R.drawable.bg_999999);
                    tv_attention.setText(R.string.followed);
                    tv_attention.setTextColor(getResources().getColor(R.color.color_999999));
                    strFollowStatue = "1";
                    mTeacherInfoCenterPresenter.onFollowsTeacher(teacher_id);
                } else if (StringUtils.equals("1", strFollowStatue)) {
                    //取消关注
                    iv_attention.setBackgroundResource(R.mipmap.add_attention);
                    lin_attention.setBackgroundResource(R.drawable.bg_397df4_10);
                    tv_attention.setText(R.string.attention);
                    tv_attention.setTextColor(getResources().getColor(R.color.white));
                    strFollowStatue = "0";
                    // Unfollow is sent through the presenter method named
                    // onCancleFollowsTeacherSuccess.
                    mTeacherInfoCenterPresenter.onCancleFollowsTeacherSuccess(teacher_id);
                }
                break;
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public void onGetTeacherDetailDataSuccess(TeacherDetailModel teacherDetailModel) {
        if (teacherDetailModel != null) {
            updateUI(teacherDetailModel);
            // page 1 covers the first load, a refresh and the reload after a follow change. The
            // list is replaced and the refresh animation ends after 500 ms. resetNoMoreData lets
            // load-more work again after an earlier end of list.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (teacherDetailModel.getVideo() != null && teacherDetailModel.getVideo().getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(teacherDetailModel.getVideo().getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages end the load-more animation and append their videos to the items
                // already shown.
                smartRefreshLayout.finishLoadmore(500);
                if (teacherDetailModel.getVideo() != null) {
                    mAdapter.addData(teacherDetailModel.getVideo().getInfo());
                }
            }
            // A page with fewer items than pageSize marks the end. With pageSize 20, a page of 13
            // videos turns load-more off. A page of exactly 20 leaves it on, so the next request
            // may return an empty page.
            if (teacherDetailModel.getVideo() == null || teacherDetailModel.getVideo().getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A null model hides the list and shows the empty view, whatever page was requested.
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFollowsTeacherSuccess(Object objects) {
        // Fetches the first page again to refresh the header counts and follow state.
        // The result goes through onGetTeacherDetailDataSuccess like any page.
        page = 1;
        mTeacherInfoCenterPresenter.onGetTeacherDetailDataData("1", teacher_id, String.valueOf(page), String.valueOf(pageSize), true);
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object object) {
        // Same page-1 reload as after a follow, so the header counts and the button match the
        // server.
        page = 1;
        mTeacherInfoCenterPresenter.onGetTeacherDetailDataData("1", teacher_id, String.valueOf(page), String.valueOf(pageSize), true);
    }

    /**
     * Fills the header from the model. It runs for every non-null response, including load-more
     * pages, so the counts and follow state are redrawn each time.
     */
    private void updateUI(TeacherDetailModel teacherDetailModel) {
        // A non-empty cover is used as a path appended to the API host. Otherwise a bundled
        // resource is shown.
        if (StringUtils.isNotEmpty(teacherDetailModel.getTeacher_cover(), true)) {
            fivTeacherCover.setImageURI("http://api.school.example/" + teacherDetailModel.getTeacher_cover());
        } else {
            fivTeacherCover.setImageURI(Uri.parse("res:///2131231338"));
        }
        tvTeacherName.setText(StringUtils.isNotEmpty(teacherDetailModel.getTeacher_name(), true) ? teacherDetailModel.getTeacher_name() + "" : getString(R.string.not_setting));
        tvTeacherCourseNum.setText(teacherDetailModel.getClass_count());
        tvTeacherFollowNum.setText(teacherDetailModel.getTeacher_fans_num());
        tvTeacherPriseNum.setText(String.valueOf(teacherDetailModel.getTotal_click_num()));
        // The numeric is_follow becomes "0" or "1" here, which decides both the button's look and
        // the next tap's action.
        strFollowStatue = String.valueOf(teacherDetailModel.getIs_follow());
        if (StringUtils.equals("0", strFollowStatue)) {
            //未关注
            iv_attention.setBackgroundResource(R.mipmap.add_attention);
            lin_attention.setBackgroundResource(R.drawable.bg_397df4_10);
            tv_attention.setText(R.string.attention);
            tv_attention.setTextColor(getResources().getColor(R.color.white));
        } else if (StringUtils.equals("1", strFollowStatue)) {
            //已关注
            iv_attention.setBackgroundResource(R.mipmap.followed);
            lin_attention.setBackgroundResource(R.drawable.bg_999999);
            tv_attention.setText(R.string.followed);
            tv_attention.setTextColor(getResources().getColor(R.color.color_999999));
        }

        introduce = teacherDetailModel.getTeacher_desc();
        tvTeacherIntroduce.setText(introduce);
        desc = teacherDetailModel.getTeacher_desc();
        // This second setText replaces the first one, and shows the unset_info text when the
        // description is empty.
        tvTeacherIntroduce.setText(StringUtils.isNotEmpty(desc, true) ? desc + "" : getString(R.string.unset_info));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is increased before the request, so the first load-more asks for page 2. A refresh
        // or follow change later resets it to 1.
        page++;
        mTeacherInfoCenterPresenter.onGetTeacherDetailDataData("1", teacher_id, String.valueOf(page), String.valueOf(pageSize), true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mTeacherInfoCenterPresenter.onGetTeacherDetailDataData("1", teacher_id, String.valueOf(page), String.valueOf(pageSize), true);
    }

    /**
     * Shared by all fetch paths and counted from 1. onGetTeacherDetailDataSuccess reads page to
     * decide between replacing and appending, and compares the result size with pageSize to detect
     * the last page.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_teacher_info_center;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
