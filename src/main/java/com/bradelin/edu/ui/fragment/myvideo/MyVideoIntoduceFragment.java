/*
 * Shows the text introduction of one goods item. initView reads the goods id from the arguments
 * and creates a GoodsDetailPresenter with this fragment registered as its view. initData asks the
 * presenter for the goods detail, or shows a data-error toast when the id is empty.
 * onGetGoodsDetailDataSuccess writes the introduction into the TextView. Every other
 * IGoodsDetailView callback has an empty body, so those events leave this screen unchanged.
 */
package com.bradelin.edu.ui.fragment.myvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

/***
 *  我的视频-介绍
 */
public class MyVideoIntoduceFragment extends BaseFragment implements IGoodsDetailView {

    @BindView(R.id.tv_video_introduce)
    TextView tvVideoIntroduce;
    private static final String ARG_PARAM = "goods_id";
    private String goods_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;

    public static MyVideoIntoduceFragment newInstance(String goodsId) {
        MyVideoIntoduceFragment fragment = new MyVideoIntoduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goodsId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here the arguments are read in initView, not onCreate, so goods_id is only set once the
        // view is being built.
        if (getArguments() != null) {
            goods_id = getArguments().getString(ARG_PARAM);

        }

        // The presenter and its view link are created here; initData uses mGoodsDetailPresenter
        // and depends on this having run first.
        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);
    }


    @Override
    protected void initData() {
        // goods_id is null when the fragment has no arguments; in that case no request is made and
        // only the toast appears.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_video_intoduce;
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel data) {
        // A null detail or an empty introduction leaves the TextView showing whatever it held
        // before.
        if (data != null) {
            if (StringUtils.isNotEmpty(data.getIntroduction(), true)) {
                tvVideoIntroduce.setText(data.getIntroduction());
            }
        }
    }


    /**
     * A separate callback from onGetGoodsDetailDataSuccess; only the latter updates this screen.
     */
    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel data) {

    }

    @Override
    public void onAddCartSuccess(Object data) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel data) {

    }

    @Override
    public void onCollectSuccess(Object data) {

    }

    @Override
    public void onCancleCollectSuccess(Object data) {


    }

    @Override
    public void onApplyLiveSuccess(Object data) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel data) {

    }

    @Override
    public void onClcikTeacherSuccess(Object data) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object data) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object data) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object data) {

    }

    @Override
    public void onCommentTeacherSuccess(Object data) {

    }
}
