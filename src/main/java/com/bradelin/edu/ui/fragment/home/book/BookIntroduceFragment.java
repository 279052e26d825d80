/*
 * Shows the rich-text introduction of one goods item. initView reads the goods id from the
 * arguments and connects a GoodsDetailPresenter to this fragment. initData asks that presenter for
 * the goods detail, or shows a data-error toast when the id is empty. When
 * onGetGoodsDetailDataSuccess receives content, upDateUI gives the XRichText view click handling,
 * image layout and an image downloader, then sets the text. onCreateView binds the view field and
 * onDestroyView releases it through the stored unbinder.
 */
package com.bradelin.edu.ui.fragment.home.book;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * 简介
 */
public class BookIntroduceFragment extends BaseFragment implements IGoodsDetailView {
    private static final String ARG_PARAM1 = "param1";

    private String goods_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    /**
     * Binder returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_video_introduce)
    XRichText tvVideoIntroduce;

    public BookIntroduceFragment() {
        // Required empty public constructor
    }

    public static BookIntroduceFragment newInstance(String goods_id) {
        // The arguments keep the id when the fragment is recreated, which goes through the empty
        // constructor.
        BookIntroduceFragment fragment = new BookIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goods_id = getArguments().getString(ARG_PARAM1);
        }

        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);
    }

    @Override
    protected void initData() {
        // Only an id that passes isNotEmpty triggers a request. Otherwise the user sees the data
        // error toast and nothing is fetched.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // A null model or a content that fails isNotEmpty leaves the rich text view untouched.
        if (goodsDetailModel != null) {
            if (StringUtils.isNotEmpty(goodsDetailModel.getContent(), true)) {
                upDateUI(goodsDetailModel);//填充ui
            }
        }
    }

    /**
     * 填充ui
     */
    private void upDateUI(GoodsDetailModel goodsDetailModel) {
        // The callback and the image downloader are set on the view in the same chain, before text
        // passes in the content.
        tvVideoIntroduce.callback(new XRichText.BaseClickCallback() {
            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                // Images cycle through left, center and right by position: 0, 3 and 6 go LEFT; 1,
                // 4 and 7 go CENTER; 2, 5 and 8 go RIGHT. A negative position gives a negative
                // remainder and falls to RIGHT.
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
            public boolean onLinkClick(String url) {
                // Returns true for every link and opens nothing in this override.
                return true;
            }

        }).imageDownloader(new ImageLoader() {
            @Override
            public Bitmap getBitmap(String url) throws IOException {
                // loadImageSync blocks the calling thread until the bitmap has been fetched and
                // decoded.
                return UILKit.getLoader().loadImageSync(url);
            }
        }).text(goodsDetailModel.getContent());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_book_introduce;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the field on the view returned by BaseFragment's onCreateView and keeps the
        // unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field after the superclass has finished. The binder throws if it is
        // unbound a second time.
        unbinder.unbind();
    }

    /**
     * This callback and the IGoodsDetailView callbacks below have empty bodies; the fragment acts
     * only on onGetGoodsDetailDataSuccess.
     */
    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    @Override
    public void onCollectSuccess(Object o) {

    }

    @Override
    public void onCancleCollectSuccess(Object o) {

    }

    @Override
    public void onAddCartSuccess(Object o) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onApplyLiveSuccess(Object o) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onCommentTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object o) {

    }
}
