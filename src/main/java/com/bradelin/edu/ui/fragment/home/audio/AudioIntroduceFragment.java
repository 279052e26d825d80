/*
 * Shows the rich-text introduction of a goods item. initView reads the goods id and creates the
 * presenter with this fragment as its callback view. initData requests the goods detail only when
 * the id passes the emptiness check, and shows a toast otherwise. The presenter reports the detail
 * to onGetGoodsDetailDataSuccess, which hands content to upDateUI. upDateUI sets the XRichText
 * click callback and image loader, then sets the text. The cart, purchase, follow, collect and
 * comment callbacks have empty bodies in this class.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.widget.richtext.ImageLoader;
import com.bradelin.edu.widget.richtext.UILKit;
import com.bradelin.edu.widget.richtext.XRichText;

import java.io.IOException;
import java.util.List;

/**
 * @project: bradelin
 * @description: 介绍
 **/
public class AudioIntroduceFragment extends BaseFragment implements IGoodsDetailView {


    @BindView(R.id.tv_video_introduce)
    XRichText tvVideoIntroduce;

    private static final String ARG_PARAM = "goods_id";
    /**
     * Set from the arguments in initView; it stays null when the fragment was not created through
     * newInstance.
     */
    private String goods_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;

    public AudioIntroduceFragment() {
        // Required empty public constructor
    }


    public static AudioIntroduceFragment newInstance(String goods_id) {
        AudioIntroduceFragment fragment = new AudioIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goods_id = getArguments().getString(ARG_PARAM);
        }

        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);
    }

    @Override
    protected void initData() {
        // When StringUtils.isNotEmpty rejects the id, no request is made and the data_error string
        // is shown as a short toast instead.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else
            ToastUtils.showToastShort(R.string.data_error);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_introduce;
    }


    @Override
    public void onAddCartSuccess(Object o) {

    }

    @Override
    public void onApplyLiveSuccess(Object o) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onCollectSuccess(Object o) {

    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    private void upDateUI(GoodsDetailModel goodsDetailModel) {
        // The callback and the image downloader are chained before text(...), so both are in place
        // when the content is handed to the view.
        tvVideoIntroduce.callback(new XRichText.BaseClickCallback() {
            @Override
            public boolean onLinkClick(String url) {
                return true;
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                // Image alignment cycles with position modulo 3. Positions 0, 3 and 6 go LEFT,
                // positions 1 and 4 go CENTER, and positions 2 and 5 go RIGHT.
                if (holder.getPosition() % 3 == 0) {
                    holder.setStyle(XRichText.Style.LEFT);
                } else if (holder.getPosition() % 3 == 1) {
                    holder.setStyle(XRichText.Style.CENTER);
                } else {
                    holder.setStyle(XRichText.Style.RIGHT);
                }
                // Every image gets the same fixed 550 by 400 size, whatever its source dimensions.
                holder.setWidth(550);
                holder.setHeight(400);

            }

            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);

            }
        }).imageDownloader(new ImageLoader() {
            @Override
            public Bitmap getBitmap(String url) throws IOException {

                // loadImageSync blocks until the bitmap has loaded and returns it directly to
                // XRichText.
                return UILKit.getLoader().loadImageSync(url);
            }
        }).text(goodsDetailModel.getContent());
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // Rendering needs a non-null model and a non-empty getContent(), which is the text
        // shown.
        if (goodsDetailModel != null && StringUtils.isNotEmpty(goodsDetailModel.getContent(), true)) {
            upDateUI(goodsDetailModel);
        }

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCommentTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleCollectSuccess(Object o) {

    }
}
