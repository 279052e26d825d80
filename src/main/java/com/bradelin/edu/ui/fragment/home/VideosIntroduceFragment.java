/*
 * Shows the introduction of one product as HTML in a WebView inside a scroll view. initView sets
 * up the WebView and registers this fragment as the presenter's view. initData then reads the
 * product id and asks the presenter for the detail data, or shows an error toast when the id is
 * empty. The presenter replies through onGetGoodsDetailDataSuccess, which hands the model to
 * updateUI to render its content. The scroll view is returned as the scrollable view for the
 * enclosing layout.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.bradelin.edu.views.ViewPagerForScrollView2;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

/**
 * <p>description：视频简介界面</p>
 */

public class VideosIntroduceFragment extends BaseFragment implements IGoodsDetailView,ScrollableHelper.ScrollableContainer {
    private static final String ARG_PARAM2 = "product_id";
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_buy_tip_title)
    TextView tvBuyTipTitle;
    @BindView(R.id.tv_buy_tip_content)
    TextView tvBuyTipContent;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.sc_view)
    ScrollView scView;
    private String product_id;

    Unbinder unbinder;
    Unbinder unbinder1;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailModel mGoodsDetailModel;
    private ViewPagerForScrollView2 viewPage;


    public static VideosIntroduceFragment newInstance(String product_id) {
        VideosIntroduceFragment fragment = new VideosIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, product_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        // initData depends on the presenter created here, and callbacks come back to this fragment
        // through the view registered on the next line.
        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setVerticalScrollBarEnabled(false);//垂直不显示
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置默认字体大小

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings().setJavaScriptEnabled(true);// 启用JS
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());

        //设置 WebView 布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            product_id = getArguments().getString(ARG_PARAM2);
        }
        // An empty product id sends no request, so the WebView stays blank and only the toast
        // appears.
        if (StringUtils.isNotEmpty(product_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(product_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }

        scView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                // Returning false leaves the touch unconsumed, so the scroll view still handles it
                // and scrolls.
                return false;

            }

        });

    }

    /**
     * Only onGetGoodsDetailDataSuccess acts on presenter results; this callback and the ones below
     * are left empty.
     */
    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // A null model is ignored, so whatever content was loaded before stays in place.
        if (goodsDetailModel != null) {
            updateUI(goodsDetailModel);
        }

    }

    @Override
    public void onCollectSuccess(Object textModel) {

    }

    @Override
    public void onCancleCollectSuccess(Object textModel) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel createOrderModel) {

    }

    @Override
    public void onAddCartSuccess(Object textModel) {

    }

    @Override
    public void onApplyLiveSuccess(Object textModel) {

    }

    @Override
    public void onCommentTeacherSuccess(Object textModel) {

    }

    @Override
    public void onClcikTeacherSuccess(Object textModel) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object textModel) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object textModel) {
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object textModel) {
    }

    /**
     * 更新界面数据
     *
     * @param goodsDetailModel
     */
    private void updateUI(GoodsDetailModel goodsDetailModel) {
        // The prefix adds a style rule that sets every image to the full WebView width, so images
        // fit the column instead of keeping their natural size.
        String s1 = "</Div><head><style>img{ width:100% !important;}</style></head>";
        // Null content is treated as empty, so the literal text "null" is never shown.
        String content = s1 + (goodsDetailModel.getContent() == null ? "" : goodsDetailModel.getContent());
        // With null base and history URLs the string is loaded as standalone UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    public void setViewPage(ViewPagerForScrollView2 viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    public View getScrollableView() {
        return scView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This unbinder is the one released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_videos_introduce;
    }
}
