/*
 * Shows a teacher's live courses in a vertical list. newInstance puts the teacher id into the
 * arguments, and both onCreate and initView read it back. initView registers this fragment with a
 * TeacherCenterPresenter as its view, sets up the RecyclerView and adapter, and requests the first
 * page. The live-course callback either refills the shared list and redraws it or shows the empty
 * layout. The feedback, audio and video callbacks of ITeacherCenterView are left empty here.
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
import com.bradelin.edu.adapter.TeacherCenterLiveAdapter;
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
 *     老师直播课
 */

public class TeacherLiveCourseFragment extends BaseFragment  implements ITeacherCenterView {


    /**
     * Bundle key that newInstance writes the teacher id under and onCreate and initView read back.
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
    private TeacherCenterLiveAdapter mAdapter;
    private int pageSize = 10;
    /**
     * Created as an ArrayList because initView casts it to ArrayList for the adapter constructor;
     * any other List type would make that cast throw.
     */
    private List<TeacherDetailLiveListModel.InfoBean> mData = new ArrayList<>();
    private View mFooterView;
    private TeacherCenterPresenter mTeacherCenterPresenter;




    /**
     * Use this factory so the id sits in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static TeacherLiveCourseFragment newInstance(String param1) {
        TeacherLiveCourseFragment fragment = new TeacherLiveCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate runs before initView, so teacher_id is set early. initView reads the same argument
     * again and gets the same value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teacher_id = getArguments().getString(ARG_PARAM);
        }
        pageSize = 10;


    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacher_id = getArguments().getString(ARG_PARAM);
        }


        mRequestClient = RequestClient.getInstance();
        mTeacherCenterPresenter = new TeacherCenterPresenter(mActivity);
        mTeacherCenterPresenter.setTeacherCenterView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TeacherCenterLiveAdapter((ArrayList<TeacherDetailLiveListModel.InfoBean>) mData, "");
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(getActivity());
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        // Requests page 1 with 10 rows, sent as the strings "1" and "10". teacher_id may be null
        // if no arguments were given.
        mTeacherCenterPresenter.onGetTeacherLiveCourseData(teacher_id,String.valueOf(page),String.valueOf(pageSize));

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
        return R.layout.fragment_teacher_live_course;
    }

    @Override
    public void onGetTeacherLiveCourseData(TeacherDetailLiveListModel mData) {
        // The parameter shadows the field, so this.mData is the adapter's list, refilled in place.
        // A non-empty response replaces every row, and getInfo() must not be null. An empty
        // response leaves the earlier rows in place. Since state stays TOP in this class, the
        // empty layout is then always shown.
        if (mData.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            this.mData.clear();
            this.mData.addAll(mData.getInfo());
            mAdapter.notifyDataSetChanged();
        } else {
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetTeacherFeekbackData(TeacherDetailEvaluateListModel mData) {

    }

    @Override
    public void onGetTeacherAudioCourseData(TeacherDetailAudioListModel mData) {

    }

    @Override
    public void onGetTeacherVideoCourseData(TeacherDetailVideoListModel mData) {

    }


}
