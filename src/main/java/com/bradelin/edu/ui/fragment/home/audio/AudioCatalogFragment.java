/*
 * Shows a goods item's catalog as a vertical list. newInstance stores the goods id in the
 * arguments bundle and onCreate reads it back into goodId. initData then builds the adapter,
 * attaches it to rc_list and issues one request whose result replaces the adapter's contents. page
 * is never changed in this class, so only page 1 is ever requested.
 */
package com.bradelin.edu.ui.fragment.home.audio;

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
 * @description: 目录
 **/
public class AudioCatalogFragment extends BaseFragment {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    /**
     * Stays at 1 for the life of the fragment; no code here increments or resets it.
     */
    private int page = 1;

    private static final String ARG_PARAM = "goods_id";//商品
    private String goodId;
    private CatalogAdapter catalogAdapter;

    public AudioCatalogFragment() {

    }


    public static AudioCatalogFragment newInstance(String id) {
        AudioCatalogFragment fragment = new AudioCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built with the empty constructor instead
        // of newInstance; goodId then stays null and is passed to the request unchanged.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter.bindToRecyclerView(rc_list);
        // goodId and page are the only varying arguments; the other two strings are fixed and
        // passed through as they stand.
        RequestClient.getInstance().getGoodsCatalogListData(goodId, "3", String.valueOf(page), "10")
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(getActivity(), true) {
                    @Override
                    public void onNext(GoodsCataLogModel goodsCataLogModel) {
                        // replaceData swaps in the whole returned list rather than appending,
                        // which fits a fragment that only ever loads one page.
                        catalogAdapter.replaceData(goodsCataLogModel.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only the default ProgressSubscriber handling; the list
                        // keeps whatever it showed before.
                        super.onError(e);
                    }
                });

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_catalog;
    }
}
