/*
 * Loads and shows the catalog entries for one goods id in a single-column list. The id is read
 * from the arguments in onCreate. initData then builds the adapter and sends one request through
 * RequestClient, and the result replaces the adapter data.
 */
package com.bradelin.edu.ui.fragment.home.live;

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

public class LiveCatalogFragment extends BaseFragment {


    private static final String ARG_PARAM = "goods_id";

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    private CatalogAdapter catalogAdapter;
    private String goodId;

    /**
     * Never advanced in this class, so the request always asks for page 1.
     */
    private int page = 1;

    public static LiveCatalogFragment newInstance(String param1) {
        LiveCatalogFragment fragment = new LiveCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so goodId is set before initData sends the request.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The adapter is created and bound here rather than in initView, which is empty.
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter.bindToRecyclerView(rc_list);
        // Asks for page 1 with the size string "10"; no further pages are requested.
        RequestClient.getInstance().getGoodsCatalogListData(goodId, "3", page + "", "10").subscribe(new ProgressSubscriber<GoodsCataLogModel>(getActivity(), true) {
            @Override
            public void onNext(GoodsCataLogModel model) {
                catalogAdapter.replaceData(model.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only ProgressSubscriber's own handling, and the adapter is left
                // unchanged.
                super.onError(e);

            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_catalog;
    }
}
