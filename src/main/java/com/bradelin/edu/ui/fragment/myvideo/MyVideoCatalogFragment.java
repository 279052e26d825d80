/*
 * Shows the catalog entries of one goods item as a vertical list. newInstance stores the goods id
 * in the fragment arguments, and initView reads it back into goodId. initData then builds the
 * adapter, attaches it to the RecyclerView and requests one page of the catalog. Each response
 * replaces the adapter's rows with the response's info list. Errors go through
 * ProgressSubscriber's own onError.
 */
package com.bradelin.edu.ui.fragment.myvideo;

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
 * 我的视频-目录
 */
public class MyVideoCatalogFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    /**
     * Bundle key written by newInstance and read by initView; both must use the same string.
     */
    private static final String ARG_PARAM = "goods_id";
    private String goodId;

    /**
     * Page index sent with the catalog request, counted from 1.
     */
    private int page = 1;
    private CatalogAdapter catalogAdapter;

    public static MyVideoCatalogFragment newInstance(String goodsId) {
        MyVideoCatalogFragment fragment = new MyVideoCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goodsId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are null when the fragment is built with its constructor instead of
        // newInstance; goodId then stays null and is sent as such.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    protected void initData() {
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter.bindToRecyclerView(rc_list);

        // Issues one request per initData call for goodId at page "page", with "1" and "10" passed
        // as they stand; initData depends on goodId having already been set by initView.
        RequestClient.getInstance()
                .getGoodsCatalogListData(goodId, "1", String.valueOf(page), "10")
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(getActivity(), true) {


                    @Override
                    public void onNext(GoodsCataLogModel bean) {
                        // replaceData swaps in the whole list, so a repeated load shows the new
                        // page instead of adding duplicate rows.
                        catalogAdapter.replaceData(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only the inherited error handling runs; the list keeps whatever rows it
                        // already had.
                        super.onError(e);
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_video_catalog;
    }
}
