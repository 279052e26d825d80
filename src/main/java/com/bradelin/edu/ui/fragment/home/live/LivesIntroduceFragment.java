/*
 * Shows the rich-text description of one goods item. The goods id comes from the fragment
 * arguments. initView creates a GoodsDetailPresenter and registers this fragment as its view, and
 * initData asks that presenter for the detail data. The presenter answers through
 * onGetGoodsDetailDataSuccess, which passes the model to upDateUI to render its content in the
 * bound XRichText. The other IGoodsDetailView callbacks are left empty here, and initView must run
 * before initData because initData uses the presenter and id that initView sets.
 */
package com.bradelin.edu.ui.fragment.home.live;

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

public class LivesIntroduceFragment extends BaseFragment implements IGoodsDetailView {

    /**
     * Bundle key used by both newInstance and initView, so both must use the same string for the
     * id to reach the fragment.
     */
    private static final String ARG_PARAM = "goods_id";

    @BindView(R.id.tv_video_introduce)
    XRichText tvVideoIntroduce;

    /**
     * Stays null when the fragment has no arguments, and initData then shows the data-error toast
     * instead of sending a request.
     */
    private String goods_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;

    /**
     * The id goes into the arguments Bundle rather than a field, because the arguments are kept
     * when Android re-creates the fragment and initView reads the id back from them.
     */
    public static LivesIntroduceFragment newInstance(String param) {
        LivesIntroduceFragment fragment = new LivesIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goods_id = getArguments().getString(ARG_PARAM);
        }
        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        // Registering this fragment as the view is what routes the presenter's results to the
        // callbacks below.
        mGoodsDetailPresenter.setGoodsDetailView(this);
    }

    @Override
    protected void initData() {
        // When StringUtils rejects the id, no request is sent, so no callback fires and the
        // rich-text view stays blank apart from the toast.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }

    }

    /**
     * Sets the click callback and the image loader on the same chain before the content is handed
     * to text(), so one call both configures the view and fills it.
     */
    private void upDateUI(GoodsDetailModel goodsDetailModel) {

        //初始化
        tvVideoIntroduce.callback(new XRichText.BaseClickCallback() {
            @Override
            public boolean onLinkClick(String url) {
                // Every link is answered with true, and nothing else is done with the url.
                return true;
            }

            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                // Image alignment cycles by position: 0, 3 and 6 go left, 1, 4 and 7 go centre,
                // and 2, 5 and 8 go right; a negative position such as -1 gives remainder -1 and
                // falls into the RIGHT branch.
                if (holder.getPosition() % 3 == 0) {
                    holder.setStyle(XRichText.Style.LEFT);
                } else if (holder.getPosition() % 3 == 1) {
                    holder.setStyle(XRichText.Style.CENTER);
                } else {
                    holder.setStyle(XRichText.Style.RIGHT);
                }
                // Each image gets the fixed size 550 by 400 whatever its source dimensions, after
                // the base class's onFix has run.
                holder.setWidth(550);
                holder.setHeight(400);
            }
        }).imageDownloader(new ImageLoader() {
            @Override
            public Bitmap getBitmap(String url) throws IOException {
                // Fetches the bitmap through the loader that UILKit supplies and returns it
                // unchanged, so any null or exception from the loader reaches XRichText as is.
                return UILKit.getLoader().loadImageSync(url);
            }
        }).text(goodsDetailModel.getContent()); //自定义设置图片下载器
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lives_introduce;
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // A null model is ignored. Rendering is gated on the content being non-empty, and the
        // text shown is getContent().
        if (goodsDetailModel != null) {
            if (StringUtils.isNotEmpty(goodsDetailModel.getContent(), true)) {
                upDateUI(goodsDetailModel);
            }
        }
    }

    @Override
    public void onCollectSuccess(Object collectSuccess) {

    }

    @Override
    public void onCancleCollectSuccess(Object object) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object object) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object object) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onClcikTeacherSuccess(Object object) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object object) {

    }

    @Override
    public void onCommentTeacherSuccess(Object object) {

    }

    @Override
    public void onAddCartSuccess(Object object) {

    }

    @Override
    public void onApplyLiveSuccess(Object object) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel createOrderModel) {

    }


}
