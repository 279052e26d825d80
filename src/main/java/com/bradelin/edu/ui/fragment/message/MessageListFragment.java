/*
 * Lists messages of one type with pull-to-refresh paging. The data is fetched through
 * CommonMessagePresenter and returned to this fragment, which acts as its ICommonMessageView.
 * initView creates the presenter, attaches the adapter over mData and requests page 1. Pulling
 * down then requests page 1 and pulling up requests the next page, each time recording the
 * direction in state. onGetMessageDataSuccess reads page and state to decide whether a reply
 * replaces or extends mData, toggles the empty view and closes the refresh indicator.
 */
package com.bradelin.edu.ui.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyMessageCommonAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MessageListModel;
import com.bradelin.edu.ui.callback.ICommonMessageView;
import com.bradelin.edu.ui.presenter.CommonMessagePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通用fragment;
 */
public class MessageListFragment extends BaseFragment implements ICommonMessageView{

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    /**
     * Bundle key for the message type. newInstance stores the type under it, and it is sent with
     * every request.
     */
    private static final String ARG_PARAM = "type";

    public MessageListFragment() {
        // Required empty public constructor
    }

    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String type;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM);
        }
        // The presenter must exist and have this view set before the request further down, since
        // its replies come back through onGetMessageDataSuccess.
        mCommonMessagePresenter=new CommonMessagePresenter(mActivity);
        mCommonMessagePresenter.setCommonMessageView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter = new MyMessageCommonAdapter(mData));
        mAdapter.setActivity(getActivity());
        mEmptyLl.setVisibility(View.VISIBLE);
        // The first load uses the initial page 1 and state TOP, so its reply replaces the list
        // rather than appending.
        mCommonMessagePresenter.getSystemMessageData(type,String.valueOf(page),String.valueOf(pageSize));
        //不做水平智能判断
        mRefresh.disableWhenHorizontalMove(true);
        //内容布局的Handler
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {

            //加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is advanced before the request is sent, and nothing rolls it back when the
                // reply turns out empty.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mCommonMessagePresenter.getSystemMessageData(type,String.valueOf(page),String.valueOf(pageSize));
            }

            //下拉刷新
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
                mCommonMessagePresenter.getSystemMessageData(type,String.valueOf(page),String.valueOf(pageSize));
            }
        });
    }

    /**
     * Sent as strings with every request: page starts at 1, and pageSize stays 20.
     */
    private int page=1,pageSize=20;

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message_list;
    }

    private MyMessageCommonAdapter mAdapter;
    private CommonMessagePresenter mCommonMessagePresenter;
    private List<MessageListModel.InfoBean> mData = new ArrayList<>();

    /**
     * Direction of the latest request. Together with page, it tells onGetMessageDataSuccess
     * whether to replace or append. Both are single fields, so a reply is read against whatever
     * they hold when it arrives.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;


    /**
     * 刷新完成
     */
    protected void refreshFinish() {
        // Once the views are unbound, mRefresh is null and the call is skipped.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    /**
     * 展示空view
     * @param color 提示文字
     * @param imageRes 图片
     */
    protected void setEmpty(String color, int imageRes) {
      //todo 暂未设置
        if (mActivity == null) {
            return;
        }
    }


    @Override
    public void onGetMessageDataSuccess(MessageListModel model) {
        // getInfo() must not be null. An empty load-more reply leaves the current list untouched.
        if (model.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            // Replacing needs both page 1 and TOP; every other combination appends.
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(model.getInfo());
            } else {
                mData.addAll(model.getInfo());
            }
            if (page == 1 && mData.size() == 0) {
                setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
            }
            // The whole list is re-notified after either branch, because a refresh can shrink the
            // list as well as grow it.
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty reply to a refresh or to the first load empties the list and shows the
            // empty view again.
            if (state != HnRefreshDirection.BOTTOM) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every reply, empty or not, so the pull indicator closes once data has been
        // handled.
        refreshFinish();
    }

    @Override
    public void onReadMessageSuccess(BaseResponseModel model) {

    }
}
