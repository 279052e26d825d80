/*
 * Lists goods for a class id, either as a one-column video list or a three-column audio grid,
 * chosen by sortType: "1" means video and any other value means audio. initView reads the
 * arguments and creates the presenter with this fragment as its callback view. It then builds the
 * adapter over the shared mData, requests page 1 and wires pull-to-refresh. Pull-down resets to
 * page 1 with state TOP, and load-more increments page with state BOTTOM. onGetLibraryDataSuccess
 * uses page and state to decide whether to replace or append to mData, then notifies the active
 * adapter and ends the refresh animation. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HumanChannelAudioAdapter;
import com.bradelin.edu.adapter.HumanChannelVideoAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioCommonListFragment extends BaseFragment implements IHomeLibraryView {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;

    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private HumanChannelAudioAdapter mAudioAdapter;//音频适配器
    private HumanChannelVideoAdapter mVideoAdapter;//视频适配器

    private View mFooterView;

    private HomeLibraryPresenter mHomeLibraryPresenter;

    private static final String ARG_PARAM1 = "class_id";
    private static final String ARG_PARAM2 = "sort_type";

    /**
     * The default holds only when there is no arguments bundle; otherwise initView overwrites it
     * with the passed value.
     */
    public String sortType = "1";//排序类型  -- 1视频  2音频
    public String classId = "";//项目 ID

    private int page = 1;
    private int pageSize = 10;

    /**
     * Records which gesture started the latest request: TOP for the first load and pull-down,
     * BOTTOM for load-more. The success handler reads it to choose between replacing and
     * appending.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;

    public AudioCommonListFragment() {

    }

    public static AudioCommonListFragment newInstance(String classId, String sortType) {
        AudioCommonListFragment fragment = new AudioCommonListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putString(ARG_PARAM2, sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check keeps a second initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        pageSize = 10;

        Bundle args = getArguments();
        if (args != null) {
            classId = args.getString(ARG_PARAM1);
            sortType = args.getString(ARG_PARAM2);
        }

        mHomeLibraryPresenter = new HomeLibraryPresenter(mActivity);
        mHomeLibraryPresenter.setHomeLibraryView(this);



        if (StringUtils.equals("1", sortType))//视频
        {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            // Both adapters wrap the same mData list, so later additions to mData show up after
            // notifyDataSetChanged without building a new adapter.
            mVideoAdapter = new HumanChannelVideoAdapter(mData);
            mRecycler.setAdapter(mVideoAdapter);
            mVideoAdapter.setActivity(getActivity());
            // A blank spacer layout is inflated with no parent and added at the top of the list as
            // a header view.
            mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mVideoAdapter.addHeaderView(mFooterView);
        } else//音频
        {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mAudioAdapter = new HumanChannelAudioAdapter(mData);
            mRecycler.setAdapter(mAudioAdapter);
            mAudioAdapter.setActivity(getActivity());
            mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mAudioAdapter.addHeaderView(mFooterView);
        }

        // The first request uses the field defaults page 1 and state TOP, so its response replaces
        // mData instead of appending.
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "2", "1", String.valueOf(page), String.valueOf(pageSize));

        mRefresh.disableWhenHorizontalMove(true);

        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request and not lowered again here. For example, after
                // the first load a load-more asks for page 2, then page 3, and so on.
                page++;
                state = HnRefreshDirection.BOTTOM;

                mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "2", "1", String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 with state TOP makes the success handler clear mData before
                // adding, so the list restarts from the first page.
                page = 1;
                state = HnRefreshDirection.TOP;

                mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "2", "1", String.valueOf(page), String.valueOf(pageSize));

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    protected void refreshFinish() {


        // unbind on the view binding sets mRefresh to null, so a response arriving after that
        // skips this call instead of throwing.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }


    protected void setEmpty(String errorMsg, int errorCode) {
        if (mActivity == null) {
            return;
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_common_list;
    }


    /**
     * Initialized at construction, before initView runs, even though it is declared further down;
     * the adapters keep a reference to this same list.
     */
    private List<GoodsListModel.InfoBean> mData = new ArrayList<>();

    @Override
    public void onGetLibraryDataSuccess(GoodsListModel goodsListModel) {
        // With a non-empty result, only a page-1 TOP load replaces the list; every other load
        // appends. For example, a load-more on page 2 returning 10 items grows mData from 10 to
        // 20.
        if (goodsListModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(goodsListModel.getInfo());
            } else {
                mData.addAll(goodsListModel.getInfo());
            }
        } else {
            // An empty result during load-more keeps the rows already shown. An empty first load
            // or pull-down clears the list and shows the empty view.
            if (state != HnRefreshDirection.BOTTOM) {
                mData.clear();
                mEmptyLl.setVisibility(View.VISIBLE);
            }

        }

        // The layout manager, adapter and spacer are recreated only when the active adapter does not
        // exist yet. The other adapter field is nulled, so only the active one is notified below.
        if (StringUtils.equals("1", sortType) && mVideoAdapter == null)//视频
        {
            mAudioAdapter = null;
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mVideoAdapter = new HumanChannelVideoAdapter(mData);
            mRecycler.setAdapter(mVideoAdapter);
            mVideoAdapter.setActivity(getActivity());
            mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mVideoAdapter.addHeaderView(mFooterView);

        } else if (!StringUtils.equals("1", sortType) && mAudioAdapter == null)//音频
        {
            mVideoAdapter = null;
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mAudioAdapter = new HumanChannelAudioAdapter(mData);
            mRecycler.setAdapter(mAudioAdapter);
            mAudioAdapter.setActivity(getActivity());
            mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mAudioAdapter.addHeaderView(mFooterView);

        }

        if (mAudioAdapter != null) {
            mAudioAdapter.notifyDataSetChanged();
        }
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
        }


        // Runs on every successful response so the pull-down or load-more indicator stops; the
        // failure path does not pass through this method.
        refreshFinish();
    }


    @Subscribe
    public void onEventBusCallBack(EventBusBean bean) {
        // A null bean is ignored; otherwise the bean's type string is matched against the known
        // event names.
        if (bean != null)
            switch (bean.getType()) {
                case "SET_PARAMS_OF_HUMAN_CHANNAL":

                    break;

            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so the destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only updates the two fields; they take effect the next time getHomeLibraryDataList is called
     * with them.
     */
    private void setFragmentRequestParams(String sortType, String classId) {
        this.sortType = sortType;
        this.classId = classId;
    }


}
