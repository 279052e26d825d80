/*
 * Shows the catalog of one goods item as a vertical list. initView stores the goods id taken from
 * the argument bundle. initData then builds the adapter, attaches it to the list and fetches page
 * 1 with a page size of 10 through RequestClient. When the response arrives, the list contents are
 * replaced with the returned info.
 */
package com.bradelin.edu.ui.fragment.home.book;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.CatalogAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;

/**
 * 目录
 */
public class BookCatalogFragment extends BaseFragment {
    private static final String ARG_PARAM = "goods_id";

    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    private String goodId;
    private int page = 1;
    private CatalogAdapter catalogAdapter;

    public BookCatalogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BookCatalogFragment.
     */
    public static BookCatalogFragment newInstance(String goods_id) {
        // Passing the id through arguments keeps it when the fragment is recreated, which goes
        // through the empty constructor.
        BookCatalogFragment fragment = new BookCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    protected void initData() {
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter.bindToRecyclerView(rc_list);
        // Needs goodId to be set by initView already, because the field is passed straight into
        // the request. The fixed "2" and the page size "10" go as strings next to page 1.
        RequestClient.getInstance().getGoodsCatalogListData(goodId, "2", String.valueOf(page), "10")
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(getActivity(), true) {
                    @Override
                    public void onNext(GoodsCataLogModel goodsCataLogModels) {
                        // Replaces rather than appends, so the list shows only the most recent
                        // response.
                        catalogAdapter.replaceData(goodsCataLogModels.getInfo());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are left to ProgressSubscriber's own handling, and the list is
                        // not touched.
                        super.onError(t);
                    }
                });
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_catalog;
    }
}
