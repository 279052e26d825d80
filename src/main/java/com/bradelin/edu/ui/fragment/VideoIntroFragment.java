/*
 * Shows a product's description as HTML in a WebView held by a ScrollView, which getScrollableView
 * exposes to HeaderScrollHelper. initView creates GoodsDetailPresenter with this fragment as its
 * view and configures the WebView. initData reads the product id and either requests the detail or
 * shows a data-error toast. The presenter's onGetGoodsDetailDataSuccess passes a non-null model to
 * updateUI, which loads its content into the WebView. The other IGoodsDetailView callbacks have
 * empty bodies.
 */
package com.bradelin.edu.ui.fragment;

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
import com.bradelin.edu.widget.HeaderScrollHelper;

/**
 * 类描述：    简介
 */
public class VideoIntroFragment extends BaseFragment implements IGoodsDetailView, HeaderScrollHelper.ScrollableContainer {

    /**
     * Bundle key for the product id, the only argument this fragment reads.
     */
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
    Unbinder unbinder;
    @BindView(R.id.sc_view)
    ScrollView scView;
    Unbinder unbinder1;
    private String product_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailModel mGoodsDetailModel;

    private ViewPagerForScrollView2 viewPage;

    public VideoIntroFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under the product_id key read by initData.
     */
    public static VideoIntroFragment newInstance(String param1) {
        VideoIntroFragment fragment = new VideoIntroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and its callback are set up here, before initData sends the detail
        // request.
        mGoodsDetailPresenter = new GoodsDetailPresenter(mActivity);
        mGoodsDetailPresenter.setGoodsDetailView(this);

        WebSettings settings = webView.getSettings();
        //会根据html中的width, 自动缩放内容
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // 设置字体默认缩放大小(改变网页字体大小,setTextSize  API13以上的版本)
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //在当前的 webview 中跳转到新的 url
        webView.setWebViewClient(new WebViewClient());
        // Asks the WebView to lay its content out as a single column that fits the view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            product_id = getArguments().getString(ARG_PARAM2);
        }
        // A missing or blank id sends no request; the user sees the data_error toast and the
        // WebView stays empty.
        if (StringUtils.isNotEmpty(product_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(product_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
        // Every action returns false, so the listener consumes nothing and the ScrollView still
        // handles its own touches.
        scView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_UP:
                        return false;
                    default:

                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel bean) {
        // A null model is ignored and the WebView keeps what it already shows.
        if (bean != null) {
            updateUI(bean);
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel bean) {

    }

    @Override
    public void onAddCartSuccess(Object result) {

    }

    @Override
    public void onApplyLiveSuccess(Object result) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel bean) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel bean) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object result) {

    }

    @Override
    public void onCancleCollectSuccess(Object result) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object result) {

    }

    @Override
    public void onClcikTeacherSuccess(Object result) {

    }

    @Override
    public void onCollectSuccess(Object result) {

    }

    @Override
    public void onCommentTeacherSuccess(Object result) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object result) {

    }

    private void updateUI(GoodsDetailModel data) {
        // Prepends a style rule that sets every img to 100% width, so images in the content scale
        // to the WebView's width.
        String html = "</Div><head><style>img{ width:100% !important;}</style></head>" + data.getContent();
        // Loads the built string as HTML decoded as UTF-8, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setViewPage(ViewPagerForScrollView2 viewPage) {
        this.viewPage = viewPage;
    }


    @Override
    public View getScrollableView() {
        // The ScrollView, not the WebView, is the view handed to HeaderScrollHelper.
        return scView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in unbinder1, which onDestroyView uses to clear the views.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the base teardown; the binding throws if unbind runs a
        // second time.
        unbinder1.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_intro;
    }
}
