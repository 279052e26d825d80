/*
 * Shows the home recommendation page: a fixed grid of course-category tiles, a banner carousel, a
 * horizontal list of new videos and a vertical list of hot videos. initView wires a
 * QueryHomePageListPresenter to this fragment and requests the first page. The presenter answers
 * through onGetHomeDataSuccess or onFinish. onGetHomeDataSuccess rebuilds the banner pages and
 * replaces both video lists. Pull-to-refresh repeats the same request, and load-more is switched
 * off. The success callback writes into recommendedAdapter and hotAdapter, so initData must have
 * created them first. Taps either start detail activities or post an EventBus COURSE event that
 * carries a category title.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HotAdapter;
import com.bradelin.edu.adapter.RecommendModuleAdapter;
import com.bradelin.edu.adapter.RecommendedAdapter;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.FamousTeacherMediaActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.NewVipMemberActivity;
import com.bradelin.edu.ui.PopularListActivity;
import com.bradelin.edu.ui.SchoolCertifiActivity;
import com.bradelin.edu.ui.SchoolCertificationActivity;
import com.bradelin.edu.ui.SchoolDetailsActivity;
import com.bradelin.edu.ui.WebViewActivity;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;
import com.bradelin.edu.ui.bean.RecommendModuleBean;
import com.bradelin.edu.ui.callback.IQueryHomePageListView;
import com.bradelin.edu.ui.presenter.QueryHomePageListPresenter;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.zhibo.Banner;
import com.bradelin.edu.zhibo.CustomData;
import com.bradelin.edu.zhibo.CustomViewHolder;
import com.bradelin.edu.zhibo.OnBannerClickListener;
import com.bradelin.edu.zhibo.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, the refresh listener and the grid's item-click listener; banner
 * taps are handled by the lambda set in initView.
 */
public class RecommendFragment extends BaseImmersiveFragment implements IQueryHomePageListView, OnRefreshListener, OnBannerClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rc_recommended)
    RecyclerView rc_recommended;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rc_hot)
    RecyclerView rc_hot;
    @BindView(R.id.banner_port)
    Banner bannerPort;
    /**
     * Reset to 1 before every request; onGetHomeDataSuccess checks page == 1 to decide whether to
     * end a refresh or a load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    private QueryHomePageListPresenter mQueryHomePageListPresenter;
    /**
     * Holds the banner models that passed the JSON filter in the last response that had banners;
     * it is cleared and refilled together with arrList.
     */
    private List<NewHomePageDataListModel.BannerBean.InfoBean> mBannerDataList = new ArrayList<>();
    /**
     * Banner pages built one-for-one from mBannerDataList, in the same order; the same list
     * instance is handed to the Banner on every rebuild.
     */
    private ArrayList<CustomData> arrList = new ArrayList<>();
    private RecommendModuleAdapter recommendModuleAdapter;
    private RecommendedAdapter recommendedAdapter;
    private HotAdapter hotAdapter;

    /**
     * One handler for the three bound views, told apart by view id.
     */
    @OnClick({R.id.iv_vip, R.id.tv_more, R.id.tv_hotMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip:
                startActivity(new Intent(context, NewVipMemberActivity.class));
                break;
            case R.id.tv_more:
                // Posts the same payload as the tenth grid tile: a COURSE event carrying the "all"
                // string instead of a category title.
                EventBus.getDefault().post(new EventBusBean<String>(0, "COURSE", getString(R.string.all)));
                break;
            case R.id.tv_hotMore:
                startActivity(new Intent(context, PopularListActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Attaches an empty Bundle so getArguments is non-null even though no keys are read.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created and this fragment registered as its view before the request at
        // the end of this method, so the reply has somewhere to go.
        mQueryHomePageListPresenter = new QueryHomePageListPresenter(context);
        mQueryHomePageListPresenter.setIQueryHomePageListView(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is active, so every request here goes out with page 1.
        smartRefreshLayout.setEnableLoadmore(false);
        // The click data holds the CustomData pages from arrList. The clicked page's type string
        // goes through CommonUtils.decode and is parsed as JSON, and its "type" field picks the
        // screen to open.
        bannerPort.setOnBannerClickListener((data, position) -> {
                    if (data != null) {
                        // A null or empty type string makes the tap do nothing.
                        if (((CustomData) data.get(position)).getType() != null) {
                            if (StringUtils.isNotEmpty(((CustomData) data.get(position)).getType(), true)) {
                                // A missing JSON key, malformed JSON or a failing decode all land
                                // in the catch below, so a bad banner just ignores the tap.
                                try {
                                    String type = CommonUtils.decode(((CustomData) data.get(position)).getType());
                                    JSONObject jsonObject = new JSONObject(type);
                                    String type1 = jsonObject.getString("type");
                                    LogUtils.w("banner_port:" + type1);
                                    // Type "a" needs an "id" field, passed on as school_id
                                    // together with a fixed school name.
                                    if (StringUtils.equals(type1, "a")) {
                                        String id = jsonObject.getString("id");
                                        startActivity(new Intent(context, SchoolDetailsActivity.class).putExtra("school_id", id).putExtra("school_name", getString(R.string.school_name)));
                                    } else if (StringUtils.equals(type1, "b")) {
                                        startActivity(new Intent(context, SchoolCertificationActivity.class));
                                    } else if (StringUtils.equals(type1, "c")) {
                                    } else if (StringUtils.equals(type1, "d")) {
                                        // Type "d" needs both "target" and "id". For example
                                        // {"type":"d","target":"3","id":"42"} opens
                                        // LivesDetailActivity with goods_id "42". Targets other
                                        // than 1 to 4 do nothing.
                                        String target = jsonObject.getString("target");
                                        String id = jsonObject.getString("id");
                                        switch (target) {
                                            case "1":
                                                context.startActivity(new Intent(context, NewVideosDetailActivity.class).putExtra("goods_id", id));
                                                break;
                                            case "2":

                                                context.startActivity(new Intent(context, BooksDetailActivity.class).putExtra("goods_id", id));

                                                break;
                                            case "4":

                                                context.startActivity(new Intent(context, AudioDetailActivity.class).putExtra("goods_id", id));
                                                break;
                                            case "3":
                                                context.startActivity(new Intent(context, LivesDetailActivity.class).putExtra("goods_id", id));
                                                break;
                                        }
                                    } else if (StringUtils.equals(type1, "e")) {
                                        String url = jsonObject.getString("url");
                                        // One specific URL opens SchoolCertifiActivity with type
                                        // "1" and returns before the web view; any other URL opens
                                        // in WebViewActivity.
                                        if (StringUtils.equals(url, "https://m.school.example/#/pages/index/lookimg")) {
                                            startActivity(new Intent(getActivity(), SchoolCertifiActivity.class).putExtra("type", "1"));
                                            return;
                                        }
                                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", getString(R.string.content_details)));

                                    } else if (StringUtils.equals(type1, "vip")) {
                                        startActivity(new Intent(context, NewVipMemberActivity.class));
                                    } else if (StringUtils.equals(type1, "teacher")) {
                                        context.startActivity(new Intent(context, FamousTeacherMediaActivity.class));
                                    } else if (StringUtils.equals(type1, "cert2")) {
                                        // Opens the same activity as the special URL above, but
                                        // with type "2".
                                        startActivity(new Intent(getActivity(), SchoolCertifiActivity.class).putExtra("type", "2"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }

        );

        // Initial load, sent as strings such as "1" and "20".
        page = 1;
        mQueryHomePageListPresenter.getHomePageData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void initData() {
        // Five columns, so the ten tiles below fill two rows of five.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recommendModuleAdapter = new RecommendModuleAdapter(R.layout.item_recommend);
        recommendModuleAdapter.bindToRecyclerView(recyclerView);
        // List order fixes the tile positions. Index 9, the learn_more tile, is the one
        // onItemClick treats specially.
        List<RecommendModuleBean> data = new ArrayList<>();
        data.add(new RecommendModuleBean(getString(R.string.technology_train), R.drawable.one));
        data.add(new RecommendModuleBean(getString(R.string.blockchain_technology), R.drawable.two));
        data.add(new RecommendModuleBean(getString(R.string.blockchain_international_online), R.drawable.four));
        data.add(new RecommendModuleBean(getString(R.string.science_history), R.drawable.five));
        data.add(new RecommendModuleBean(getString(R.string.famous_teacher_lecture_hall), R.drawable.three));
        data.add(new RecommendModuleBean(getString(R.string.general_mathematics), R.drawable.icon_general_math));
        data.add(new RecommendModuleBean(getString(R.string.cognitive_methodology), R.drawable.icon_cognitive_methodology));
        data.add(new RecommendModuleBean(getString(R.string.go_language), R.drawable.icon_go_language));
        data.add(new RecommendModuleBean(getString(R.string.primary_two_popular_science), R.drawable.icon_litle_science));
        data.add(new RecommendModuleBean(getString(R.string.learn_more), R.drawable.icon_more_things));

        recommendModuleAdapter.replaceData(data);
        // Grid taps go to this fragment's onItemClick.
        recommendModuleAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // New videos scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_recommended.setLayoutManager(linearLayoutManager);
        recommendedAdapter = new RecommendedAdapter(R.layout.item_recommended);
        recommendedAdapter.bindToRecyclerView(rc_recommended);

        // Each new-video row opens the video detail screen with that item's product_id as
        // goods_id.
        recommendedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = recommendedAdapter.getData().get(position).getProduct_id();
                context.startActivity(new Intent(context, NewVideosDetailActivity.class).putExtra("goods_id", id));

            }
        });


        //热门课程
        rc_hot.setLayoutManager(new LinearLayoutManager(context));
        hotAdapter = new HotAdapter(R.layout.item_hot);
        hotAdapter.bindToRecyclerView(rc_hot);
        // Hot-course rows likewise open the video detail screen with the row's product_id.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = hotAdapter.getData().get(position).getProduct_id();
                context.startActivity(new Intent(context, NewVideosDetailActivity.class).putExtra("goods_id", id));

            }
        });


    }

    @Override
    public void onGetHomeDataSuccess(NewHomePageDataListModel data) {
        // A first-page reply ends the refresh spinner after 500 ms and clears any no-more-data
        // state; otherwise it ends a load-more.
        if (page == 1) {
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmore(500);
        }
        // Banners are rebuilt only when the response has at least one. An empty banner list keeps
        // the pages already showing.
        if (data.getBanner().getInfo().size() > 0) {
            mBannerDataList.clear();
            List<NewHomePageDataListModel.BannerBean.InfoBean> banners = new ArrayList<>();

            // Only the presence of "type" matters; its value is read but not used. For example,
            // three entries where one href is plain text yield two banner pages.
            for (int i = 0; i < data.getBanner().getInfo().size(); i++) {
                String href = data.getBanner().getInfo().get(i).getHref();
                // only banners whose href is JSON with a "type" key are kept
                try {
                    JSONObject jsonObject = new JSONObject(href);
                    String type = jsonObject.getString("type");
                    banners.add(data.getBanner().getInfo().get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            mBannerDataList.addAll(banners);
            arrList.clear();
            // Each page gets the image, the title, false and the raw href; the banner click
            // handler later reads that page's type string.
            for (int i = 0; i < mBannerDataList.size(); i++) {
                CustomData data1 = new CustomData(mBannerDataList.get(i).getImg(), mBannerDataList.get(i).getTitle(), false, mBannerDataList.get(i).getHref());
                arrList.add(data1);
            }

            // Restarts the carousel with the new pages, turning every 5000 ms with a scale
            // animation; start comes last so it runs with the pages just set.
            bannerPort.setAutoPlay(true)
                    .setPages(arrList, new CustomViewHolder())
                    .setBannerAnimation(Transformer.Scale)
                    .setDelayTime(5000)
                    .start();
        }

        // Both lists are replaced wholesale.
        recommendedAdapter.replaceData(data.getNew_video().getInfo());
        // The hot list is replaced the same way as the new-video list.
        hotAdapter.replaceData(data.getHot_video().getInfo());

    }

    @Override
    public void onBannerClick(List data, int position) {

    }


    @Override
    public void onFinish() {
        // Ends the refresh spinner after 500 ms, so a request that ends without a success callback
        // still stops it.
        smartRefreshLayout.finishRefresh(500);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull re-requests page 1 with the same page size.
        page = 1;
        mQueryHomePageListPresenter.getHomePageData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped tile's title is read and logged first, even for the last tile.
        String title = recommendModuleAdapter.getData().get(position).getTitle();
        LogUtils.w("发送evenbus:" + title);
        // Position 9 posts the "all" string instead of its own title; tapping position 3, for
        // example, posts the science_history title.
        if (position == 9) {
            EventBus.getDefault().post(new EventBusBean<String>(0, "COURSE", getString(R.string.all)));

        } else {
            EventBus.getDefault().post(new EventBusBean<String>(0, "COURSE", title));

        }

    }
}
