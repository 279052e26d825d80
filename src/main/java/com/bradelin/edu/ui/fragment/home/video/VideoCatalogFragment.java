/*
 * Shows the catalog list of one goods item in a vertical list. newInstance stores the id in the
 * arguments, and initView copies it into goodId. initData then builds the adapter and sends one
 * request for page 1 of 20 entries. The response replaces the adapter's rows.
 */
package com.bradelin.edu.ui.fragment.home.video;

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

public class VideoCatalogFragment extends BaseFragment {

    private String                     goodId        ;
    private static final String        ARG_PARAM     = "goods_id";

    @BindView (R.id.rc_list)
    RecyclerView        rc_list;

    private CatalogAdapter catalogAdapter;


    /**
     * page and pageSize are sent as strings. With these values the request asks for page "1" with
     * "20" entries, and neither value changes in this class.
     */
    private int          page     = 1;
    private int          pageSize = 20;

    public static VideoCatalogFragment newInstance(String goods_id) {

        VideoCatalogFragment fragment = new VideoCatalogFragment();
        Bundle        args     = new Bundle();
        args.putString(ARG_PARAM, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning nested scrolling off keeps the list out of nested scrolling with any enclosing
        // scrolling parent.
        rc_list.setNestedScrollingEnabled(false);
        catalogAdapter.bindToRecyclerView(rc_list);
        // The request uses goodId, which only initView sets, so initView must run before this
        // method. A null id is passed on as it is.
        RequestClient.getInstance().getGoodsCatalogListData(goodId,"1",String.valueOf(page), String.valueOf(pageSize)).subscribe(new ProgressSubscriber<GoodsCataLogModel>(getActivity(),true){
            @Override
            public void onNext(GoodsCataLogModel goodsCataLogModel) {
                // replaceData swaps out any earlier rows for the returned info list instead of
                // appending to them.
                catalogAdapter.replaceData(goodsCataLogModel.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the ProgressSubscriber's own handling. Nothing else is done
                // here.
                super.onError(e);
            }
        });
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, for example when the fragment is not created through newInstance,
        // goodId stays null.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_catalog;
    }
}
