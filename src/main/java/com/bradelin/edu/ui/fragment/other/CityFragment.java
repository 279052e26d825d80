/*
 * Lists the cities of one province and reports a tapped city over EventBus. A province id arrives
 * through setProvinceData, and initData also loads it if one is already stored when the view is
 * set up. getCity fetches the cities and replaces the contents of dataList, the same list the
 * adapter shows. Tapping a row posts an "UPDATE_CITY" event with the city's id and name; the
 * fragment itself does not keep the selection.
 */
package com.bradelin.edu.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.CityListModel;
import com.bradelin.edu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Shared with the adapter by reference. getCity clears and refills this same list before
     * notifying, so it must not be swapped for a new list.
     */
    private List<CityListModel.InfoBean> dataList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    /**
     * Province whose cities are shown; when it is null or blank, no request is made.
     */
    private String procinceId;
    private ProvinceListAdapter mAdapter;

    public static CityFragment newInstance(String param1, String param2) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter = new ProvinceListAdapter(dataList));
        mAdapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void initData() {
        // Loads the cities once the view is set up, if a province id was stored before that.
        if (StringUtils.isNotEmpty(procinceId, true)) {
            getCity(procinceId);
        }
    }

    //获取城市数据
    private void getCity(String parentId) {
        RequestClient.getInstance().getCity(parentId).subscribe(new ProgressSubscriber<CityListModel>(mActivity, false) {
            @Override
            public void onNext(CityListModel model) {
                // A null reply is ignored and the previously shown cities stay.
                if (model == null) {
                    return;
                }
                // Clear and then addAll keep the list object the adapter holds. Example: switching
                // from a province with 12 cities to one with 5 leaves exactly 5 rows.
                dataList.clear();
                dataList.addAll(model.getInfo());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error only the base subscriber's handling runs, and the previous cities stay
                // shown.
                super.onError(e);

            }
        });
    }

    /**
     * 设置省份并加载城市
     */
    public void setProvinceData(String id) {
        // Each call sends a new request, even when the id is unchanged.
        procinceId = id;
        if (StringUtils.isNotEmpty(procinceId, true)) {
            getCity(procinceId);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    /**
     * One row per city showing its name; the row's click posts the selection.
     */
    class ProvinceListAdapter extends BaseQuickAdapter<CityListModel.InfoBean, BaseViewHolder> {

        public ProvinceListAdapter(List<CityListModel.InfoBean> data) {
            super(R.layout.tiem_city_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CityListModel.InfoBean item) {
            ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
            //选择城市
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any subscriber for the "UPDATE_CITY" tag receives the city id and name.
                    // setOnClickListener replaces the listener of a recycled row, so each row
                    // posts its current item.
                    EventBus.getDefault().post(new EventBusBean(item.getId(), "UPDATE_CITY", item.getName()));
                }
            });
        }
    }
}
