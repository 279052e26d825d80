/*
 * Shows a teacher's feedback entries in a vertical list. newInstance stores the teacher id in the
 * fragment arguments, and initView reads it back. initView then registers this fragment with a
 * TeacherCenterPresenter as its ITeacherCenterView, sets up the RecyclerView and adapter, and
 * requests the first page. The answer arrives in onGetTeacherFeekbackData, which either refills
 * the shared list and redraws it or reveals the empty layout. The other three callbacks of the
 * interface do nothing in this fragment.
 */
package com.bradelin.edu.ui.fragment.home.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.TeacherCenterEvaluateAdapter;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.ui.callback.ITeacherCenterView;
import com.bradelin.edu.ui.presenter.TeacherCenterPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

import java.util.ArrayList;
import java.util.List;

/**
 *     老师服务反馈
 */

public class TeacherFeedBackFragment extends BaseFragment implements ITeacherCenterView {



    /**
     * Bundle key that newInstance writes the teacher id under and initView reads it back from.
     */
    private static final String ARG_PARAM = "teacher_id";
    private String teacher_id;




    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private RequestClient mRequestClient;
    private int page = 1;
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private TeacherCenterEvaluateAdapter mAdapter;
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter in initView. It is only cleared and refilled, never
     * reassigned, so the adapter and this fragment keep working on the same object.
     */
    private List<TeacherDetailEvaluateListModel.InfoBean> mData = new ArrayList<>();
    private View mFooterView;
    private TeacherCenterPresenter mTeacherCenterPresenter;






    /**
     * Build the fragment through this factory rather than the bare constructor. The id then lives
     * in the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static TeacherFeedBackFragment newInstance(String param1) {
        TeacherFeedBackFragment fragment = new TeacherFeedBackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments teacher_id stays null, and that null is passed on unchanged to the
        // presenter request below.
        if (getArguments() != null) {
            teacher_id = getArguments().getString(ARG_PARAM);
        }
        pageSize = 10;

        mRequestClient = RequestClient.getInstance();
        mTeacherCenterPresenter = new TeacherCenterPresenter(mActivity);
        mTeacherCenterPresenter.setTeacherCenterView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TeacherCenterEvaluateAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(getActivity());
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        // Requests page 1 with 10 rows, sent as the strings "1" and "10".
        mTeacherCenterPresenter.onGetTeacherFeekbackData(teacher_id,String.valueOf(page),String.valueOf(pageSize));


    }

    @Override
    protected void initData() {

    }

    protected void setEmpty(String message, int id) {
        if (mActivity == null) {
            return;
        }
    }



    @Override
    public int getContentViewId() {
        return R.layout.fragment_teacher_feed_back;
    }

    @Override
    public void onGetTeacherFeekbackData(TeacherDetailEvaluateListModel mData) {
        // The parameter shadows the field, so this.mData is the adapter's list. Each non-empty
        // response replaces the whole list rather than appending to it, and getInfo() must not be
        // null. On an empty response the earlier rows stay in the list. Because state is TOP
        // throughout this class, an empty response always makes the empty layout visible.
        if (mData.getInfo().size()>0){
            mEmptyLl.setVisibility(View.GONE);
            this.mData.clear();
            this.mData.addAll(mData.getInfo());
            mAdapter.notifyDataSetChanged();
        }else {
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetTeacherAudioCourseData(TeacherDetailAudioListModel mData) {

    }

    @Override
    public void onGetTeacherLiveCourseData(TeacherDetailLiveListModel mData) {

    }

    @Override
    public void onGetTeacherVideoCourseData(TeacherDetailVideoListModel mData) {

    }
}
