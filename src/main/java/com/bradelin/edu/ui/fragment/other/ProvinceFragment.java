/*
 * Lists provinces loaded from the server. When a row is tapped, it posts the choice on the default
 * EventBus as an "UPDATE_PROVINCE" event. initView connects a ProvinceListAdapter to dataList, and
 * initData starts the request. The response is saved in mProvinceModel and its info list is copied
 * into dataList. The click handler posts only after a response has been saved, so taps made before
 * the first successful load do nothing. The posted ProvinceAndCityModel carries the province's
 * pid, id and name, with cid left empty.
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
import com.bradelin.edu.ui.bean.ProvinceAndCityModel;
import com.bradelin.edu.ui.bean.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc : 省
 */
public class ProvinceFragment extends BaseFragment {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Puts the two strings into the arguments under ARG_PARAM1 and ARG_PARAM2, and onCreate reads
     * them back.
     */
    public static ProvinceFragment newInstance(String param1, String param2) {
        ProvinceFragment fragment = new ProvinceFragment();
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
        // mAdapter is assigned here even though its field is declared further down. dataList
        // already exists because field initializers run when the fragment is constructed.
        mRecycler.setAdapter(mAdapter = new ProvinceListAdapter(dataList));
        mAdapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void initData() {
        getProvince();
    }

    /**
     * 省
     */
    private ProvinceListAdapter mAdapter;
    private List<ProvinceModel.InfoBean> dataList = new ArrayList<>();
    /**
     * Holds the last non-null response. The click handler checks it is non-null before posting.
     */
    private ProvinceModel mProvinceModel;

    /**
     * 获取省
     */
    private void getProvince() {
        RequestClient.getInstance().getProvince().subscribe(new ProgressSubscriber<ProvinceModel>(mActivity, false) {
            @Override
            public void onNext(ProvinceModel model) {
                // A null response leaves both the list and mProvinceModel unchanged.
                if (model == null) {
                    return;
                }
                mProvinceModel = model;
                // Clearing first means that a repeated fetch replaces the rows instead of
                // appending to them.
                dataList.clear();
                dataList.addAll(model.getInfo());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_province;
    }

    /**
     * 省适配器
     */
    class ProvinceListAdapter extends BaseQuickAdapter<ProvinceModel.InfoBean, BaseViewHolder> {

        public ProvinceListAdapter(List<ProvinceModel.InfoBean> classifyData) {
            // Each row is inflated from tiem_city_list, and only its tv_name text is set.
            super(R.layout.tiem_city_list, classifyData);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProvinceModel.InfoBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setText(item.getName());
            // A new listener is set each time a row is bound, so the captured item always matches
            // the province that row now shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mProvinceModel != null) {
                        ProvinceAndCityModel provinceModel = new ProvinceAndCityModel();
                        // cid is left empty, and pid, id and name are each turned into strings by
                        // appending an empty string.
                        provinceModel.setCid("");
                        provinceModel.setPid(item.getPid() + "");
                        provinceModel.setId(item.getId() + "");
                        provinceModel.setName(item.getName() + "");
                        // Subscribers pick out this event by the "UPDATE_PROVINCE" string, and the
                        // province data travels as its payload.
                        EventBus.getDefault().post(new EventBusBean(0, "UPDATE_PROVINCE", provinceModel));
                    }
                }
            });
        }
    }
}
