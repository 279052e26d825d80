/*
 * Loads the catalog of one audio product into a list shown inside AudioDetailActivity, one page at
 * a time. newInstance stores the type and product id as arguments. initData reads them back,
 * attaches the adapter and requests page 1. The host activity drives paging through onLoadmore and
 * onRefresh, and getCatalog tells the host to start or stop load-more. getCatalog also switches
 * between the list and the empty view. The page field is the shared cursor: each caller moves it
 * before calling getCatalog, and a failed later page moves it back.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideosCatalogListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 音频目录
 */

public class AudioCatalogFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private RequestClient mRequestClient;
    private VideosCatalogListAdapter listAdapter;

    /**
     * Current 1-based page. onLoadmore raises it, onRefresh resets it to 1, and a failed later
     * page steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a reply shorter than this marks the last page.
     */
    private int per_page = 20;
    private AudioDetailActivity activity;
    private String type;
    private String product_id;
    /**
     * Backing list given to the adapter when initData creates it.
     */
    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();


    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";


    public AudioCatalogFragment() {
    }

    /**
     * Stores type and product id under the same keys initData reads them from; Android keeps
     * fragment arguments when the fragment is recreated.
     */
    public static AudioCatalogFragment newInstance(String type, String product_id) {
        AudioCatalogFragment fragment = new AudioCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, product_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast ties this fragment to AudioDetailActivity; the reference is used to start and
        // stop load-more on the host.
        activity = (AudioDetailActivity) getActivity();
    }


    /**
     * page and pagesize are final copies, so the callback works with the page this request asked
     * for even if the field has since moved on.
     */
    private void getCatalog(final int page, final int pagesize) {
        if (mRequestClient == null)
            mRequestClient = RequestClient.getInstance();
        mRequestClient.getGoodsCatalogListData(product_id, type, String.valueOf(page), String.valueOf(pagesize)).subscribe(new ProgressSubscriber<GoodsCataLogModel>(mActivity, false) {
            @Override
            public void onNext(GoodsCataLogModel goodsCataLogModel) {


                if (goodsCataLogModel != null) {

                    // A first page either replaces the list or shows the empty view. In both cases
                    // it re-enables load-more on the host, which an earlier short page may have
                    // stopped.
                    if (page == 1) {
                        if (goodsCataLogModel.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                            listAdapter.replaceData(goodsCataLogModel.getInfo());
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);

                        }

                        activity.startLoadMore();

                    } else {
                        listAdapter.addData(goodsCataLogModel.getInfo());
                    }

                    // A short page ends paging: with 20 per page, a reply of 7 items calls
                    // stopLoadMore.
                    if (goodsCataLogModel.getInfo().size() < pagesize) {
                        activity.stopLoadMore();
                    }
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onError(Throwable e) {
                // The field is rolled back only if it still equals the failed page, so a refresh
                // that reset it to 1 in the meantime is kept. For example, if page 3 fails the
                // field becomes 2, and the next load-more asks for 3 again.
                if (page > 1 && AudioCatalogFragment.this.page == page) {
                    AudioCatalogFragment.this.page = page - 1;
                }
                super.onError(e);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_videos_catalog;
    }

    @Override
    protected void initData() {
        // Without arguments no adapter is attached and nothing is requested, so listAdapter stays
        // null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            product_id = getArguments().getString(ARG_PARAM2);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(listAdapter = new VideosCatalogListAdapter(listData));
            listAdapter.setActivity(getActivity());
            getCatalog(page, per_page);
        }

    }


    /**
     * LoadMore
     */
    public void onLoadmore() {
        // The field is raised before the request; onError lowers it again if this page fails.
        page++;
        getCatalog(page, per_page);
        Log.e("onLoadmore-----", "page=" + page + ",per_page=" + per_page);
    }


    /**
     * 刷新
     */
    public void onRefresh() {
        // Refresh does nothing unless StringUtils.isNotEmpty(type, true) holds.
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getCatalog(page, per_page);
            Log.e("onRefresh-----", "page=" + page + ",per_page=" + per_page);
        }
    }

    @Override
    public View getScrollableView() {
        // Exposes the list to ScrollableHelper as this container's scrollable view.
        return mRecycler;
    }
}
