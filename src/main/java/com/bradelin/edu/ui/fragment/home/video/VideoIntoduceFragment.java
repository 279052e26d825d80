/*
 * Shows the rich-text introduction of one goods item. initView reads the id and builds a
 * GoodsDetailPresenter that reports back to this fragment. initData then requests the goods
 * detail, or shows a short toast if the id is empty. The reply arrives in
 * onGetGoodsDetailDataSuccess, which passes non-empty content to upDateUI for rendering in the
 * XRichText view. The other IGoodsDetailView callbacks do no work in this fragment.
 */
package com.bradelin.edu.ui.fragment.home.video;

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
 * 视频--简介
 */
public class VideoIntoduceFragment extends BaseFragment implements IGoodsDetailView {


    @BindView (R.id.tv_video_introduce)
    XRichText                   tvVideoIntroduce;

    private GoodsDetailPresenter mGoodsDetailPresenter;

    private String goods_id;

    private static final String        ARG_PARAM = "goods_id";

    public static VideoIntoduceFragment newInstance(String goods_id) {

        VideoIntoduceFragment fragment = new VideoIntoduceFragment();
        Bundle        args     = new Bundle();
        args.putString(ARG_PARAM, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is read here and not in onCreate. initData therefore needs initView to have run
        // first, or goods_id is still null.
        if (getArguments() != null) {
            goods_id = getArguments().getString(ARG_PARAM);
        }
        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);
    }

    @Override
    protected void initData() {
        // A missing or empty id skips the request entirely and only shows the data_error toast.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_intoduce;
    }


    /**
     * The click callback and the image loader are set first and text() is called last. Images in
     * the content are therefore handled by the settings made here.
     */
    private void upDateUI(final GoodsDetailModel item) {
        tvVideoIntroduce.callback(new XRichText.BaseClickCallback() {
            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public boolean onLinkClick(String url) {
                // Returns true for every link, and no other action is taken on the click.
                return true;
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                // Images cycle through three alignments by position: 0 is left, 1 is center, 2 is
                // right, and 3 is left again. For example, position 4 gives 4 % 3 = 1, so CENTER.
                if (holder.getPosition() % 3 == 0) {
                    holder.setStyle(XRichText.Style.LEFT);
                } else if (holder.getPosition() % 3 == 1) {
                    holder.setStyle(XRichText.Style.CENTER);
                } else {
                    holder.setStyle(XRichText.Style.RIGHT);
                }
                // Every image gets the same fixed size of 550 by 400, whatever its own dimensions.
                holder.setWidth(550);
                holder.setHeight(400);
            }
        }).imageDownloader(new ImageLoader() {
            @Override
            public Bitmap getBitmap(String url) throws IOException {
                // Blocks until the image at url has loaded through the UILKit loader, then returns
                // it.
                return UILKit.getLoader().loadImageSync(url);
            }
        }).text(item.getContent());

    }

    /**
     * The purchase, cart, collect, follow, apply and comment callbacks belong to IGoodsDetailView
     * but have no work to do on this screen.
     */
    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel orderModel) {

    }

    @Override
    public void onAddCartSuccess(Object o) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // Only a non-null model with non-empty content updates the text. Otherwise the view
        // keeps its layout content.
        if (null != goodsDetailModel && StringUtils.isNotEmpty(goodsDetailModel.getContent(), true)) {
            upDateUI(goodsDetailModel);
        }
    }

    @Override
    public void onCollectSuccess(Object o) {

    }

    @Override
    public void onCancleCollectSuccess(Object o) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel orderModel) {

    }

    @Override
    public void onClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onApplyLiveSuccess(Object o) {

    }


    @Override
    public void onCommentTeacherSuccess(Object o) {

    }
}
