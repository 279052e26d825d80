/*
 * Shows the course tab: a left column of three modes (positions 0, 1 and 2), a grid of categories
 * that can fold to three entries, and either a course list or a teacher list inside a
 * pull-to-refresh layout. initView binds the four adapters to their RecyclerViews and starts the
 * first loads. initData wires the click, refresh and load-more listeners, so it needs the adapters
 * that initView creates. Modes 0 and 2 call getList, whose reply fills the category grid and then
 * loads products for the first category. Mode 1 calls getTeacherList. The fields page, posi,
 * rightPosition and schoolId are shared by every request and decide which endpoint a refresh or
 * load-more calls.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.CategoryAdapter;
import com.bradelin.edu.adapter.ClassificationAdapter;
import com.bradelin.edu.adapter.ClassificationTeacherAdapter;
import com.bradelin.edu.adapter.CourseClassificationAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.SearchActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.ui.bean.FamousTeacherListModel;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.EduApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 课程
 */
public class HomeCourseFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadmoreListener {
    /**
     * Feeds the right-hand category grid; its items supply the class_id used for product requests
     * and the schoolId used for teacher requests.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Feeds the left column of modes, filled by getType; its click position becomes posi.
     */
    private ClassificationAdapter classificationAdapter;
    /**
     * Feeds the teacher list, replaced on page 1 and appended on later pages.
     */
    private ClassificationTeacherAdapter classificationTypeAdapter;
    /**
     * Feeds the course list, replaced on page 1 and appended on later pages.
     */
    private CourseClassificationAdapter courseClassificationAdapter;
    private RequestClient mRequestClient;
    /**
     * 1-based page index shared by all list requests; set to 1 on a mode change, category click or
     * refresh, and raised by one in onLoadmore.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer items than this marks the last page, e.g. 7 items out of 20
     * stops load-more.
     */
    private int per_page = 20;

    @BindView(R.id.rec_classification)
    RecyclerView rec_classification;
    @BindView(R.id.rc_categoryList)
    RecyclerView rc_categoryList;
    //没有更多内容
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.rc_teacherList)
    RecyclerView rc_teacherList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_isUnfold)
    ImageView iv_isUnfold;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.fl_overlay)
    FrameLayout fl_overlay;

    private boolean mIsShowOnlyThree = true;//是否只默认展示三条

    //选择的是哪个页面
    private int posi = 0;
    //右边选中的分类位置
    private int rightPosition = 0;
    /**
     * Empty when teacher mode is entered from the left column; set to the class_id of a clicked
     * grid category while posi is 1.
     */
    private String schoolId = "";

    /**
     * Attaches an empty Bundle, so the fragment takes no launch parameters.
     */
    public static HomeCourseFragment newInstance() {
        HomeCourseFragment fragment = new HomeCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course;
    }

    /**
     * Starts the left-column load without a progress dialog and the mode-0 category load with the
     * same arguments that onItemChildClick uses for position 0.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRequestClient = RequestClient.getInstance();

        getType(false);
        getList("99", "2");

        classificationAdapter = new ClassificationAdapter(R.layout.item_classification);
        rec_classification.setLayoutManager(new LinearLayoutManager(EduApplication.getInstance()));
        classificationAdapter.bindToRecyclerView(rec_classification);

        categoryAdapter = new CategoryAdapter();
        // Lays the category grid out in three columns.
        rc_categoryList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        categoryAdapter.bindToRecyclerView(rc_categoryList);

        courseClassificationAdapter = new CourseClassificationAdapter();
        rc_list.setLayoutManager(new LinearLayoutManager(EduApplication.getInstance()));
        courseClassificationAdapter.bindToRecyclerView(rc_list);

        rc_teacherList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The teacher adapter is handed the hosting activity before it is bound.
        classificationTypeAdapter = new ClassificationTeacherAdapter();
        classificationTypeAdapter.setActivity(mActivity);
        classificationTypeAdapter.bindToRecyclerView(rc_teacherList);

    }

    @Override
    protected void initData() {
        classificationAdapter.setOnItemChildClickListener(this);
        categoryAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        //拦截遮罩点击事件
        fl_overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拦截
                return true;
            }
        });
    }

    /**
     * 获取类型
     */
    private void getType(boolean isShow) {
        // isShow is passed on to ProgressSubscriber; an empty reply leaves the current left column
        // unchanged, and errors only go to the superclass handler.
        mRequestClient.getTypeClassTitle().subscribe(new ProgressSubscriber<GoodsTypeClassModel>(getActivity(), isShow) {
            @Override
            public void onNext(GoodsTypeClassModel model) {
                if (model.getInfo().size() > 0) {
                    classificationAdapter.replaceData(model.getInfo());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取推荐名师
     */
    private void getTeacherList() {
        // The course list is hidden first, so only the teacher list or the empty view can show in
        // this mode.
        rc_list.setVisibility(View.GONE);
        rc_teacherList.setVisibility(View.VISIBLE);
        // Uses the shared page and schoolId; page 1 replaces the list and resets the no-more-data
        // state, and later pages append.
        mRequestClient.searchTeacherOfSchool(String.valueOf(page), String.valueOf(per_page), schoolId).subscribe(new ProgressSubscriber<FamousTeacherListModel>(mActivity, true) {
            @Override
            public void onNext(final FamousTeacherListModel model) {
                if (model.getInfo().size() > 0) {
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.resetNoMoreData();
                        if (model.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            rc_teacherList.setVisibility(View.VISIBLE);
                            // For each non-null teacher with at least one video, the first video's
                            // cover, type (as text), name and product id are copied onto the
                            // teacher, so the adapter reads flat fields; teachers without videos
                            // keep the values they had.
                            for (int i = 0; i < model.getInfo().size(); i++) {
                                if (model.getInfo() != null) {
                                    if (model.getInfo().get(i) != null) {
                                        if (model.getInfo().get(i).getVideo().getInfo().size() > 0) {
                                            model.getInfo().get(i).setVideoBg(model.getInfo().get(i).getVideo().getInfo().get(0).getCover());
                                            model.getInfo().get(i).setVideoType(model.getInfo().get(i).getVideo().getInfo().get(0).getType() + "");
                                            model.getInfo().get(i).setVideoName(model.getInfo().get(i).getVideo().getInfo().get(0).getName());
                                            model.getInfo().get(i).setGoodId(model.getInfo().get(i).getVideo().getInfo().get(0).getProduct_id() + "");
                                        }
                                    }
                                }
                            }
                            classificationTypeAdapter.replaceData(model.getInfo());
                        } else {
                            mEmptyLl.setVisibility(View.VISIBLE);
                            rc_teacherList.setVisibility(View.GONE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        for (int i = 0; i < model.getInfo().size(); i++) {
                            if (model.getInfo() != null) {
                                if (model.getInfo().get(i) != null) {
                                    if (model.getInfo().get(i).getVideo().getInfo().size() > 0) {
                                        model.getInfo().get(i).setVideoBg(model.getInfo().get(i).getVideo().getInfo().get(0).getCover());
                                        model.getInfo().get(i).setVideoType(model.getInfo().get(i).getVideo().getInfo().get(0).getType() + "");
                                        model.getInfo().get(i).setVideoName(model.getInfo().get(i).getVideo().getInfo().get(0).getName());
                                        model.getInfo().get(i).setGoodId(model.getInfo().get(i).getVideo().getInfo().get(0).getProduct_id() + "");
                                    }
                                }
                            }
                        }
                        classificationTypeAdapter.addData(model.getInfo());
                    }
                    // Any short page ends paging, on page 1 as well as later pages.
                    if (model.getInfo().size() < per_page) {
                        //一共有多少页不用管 知道底下是否有数据
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();//完成刷新并且没有更多数据
                    }
                } else if (page == 1) {
                    // Runs for the first page only; an empty load-more page ends load more.
                    mEmptyLl.setVisibility(View.VISIBLE);
                    rc_teacherList.setVisibility(View.GONE);
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * 这又设置了一些点击事件  一些视图隐藏操作
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int posi) {
        // The parameter posi shadows the field; this.posi is the mode and posi is the clicked
        // position. An IndexOutOfBoundsException from a position beyond the grid data is only
        // logged.
        switch (view.getId()) {
            case R.id.tv_categoryName: {//右边类型
                // rightPosition is remembered so that refresh and load-more reuse this category.
                this.rightPosition = posi;
                try {
                    page = 1;
                    categoryAdapter.setItemSel(posi);//更换点击时背景颜色
                    // In teacher mode the category filters teachers by school; otherwise page 1 of
                    // that category's products is loaded.
                    if (this.posi == 1) {//老师接口调用
                        schoolId = categoryAdapter.getData().get(posi).getClass_id()+"";
                        getTeacherList();
                    } else {
                        int class_id = categoryAdapter.getData().get(posi).getClass_id();
                        getProductList(page, per_page, class_id + "", "");
                    }
                } catch (IndexOutOfBoundsException indexOutOfBounds) {
                    indexOutOfBounds.printStackTrace();
                }
                break;
            }
            case R.id.tv_select: {//左边类型选择
                // The field is overwritten before the comparison; a repeat click on the current
                // mode returns here with nothing else changed.
                this.posi = posi;
                if (classificationAdapter.getCurrentPosition() == this.posi) {//重复点击当前页面时不处理
                    return;
                }
                // A mode change resets the category choice to the first entry, restarts at page 1,
                // folds the grid and restores the white list backgrounds.
                this.rightPosition = 0;
                page = 1;
                mIsShowOnlyThree = true;
                rc_teacherList.setBackgroundColor(getResources().getColor(R.color.white));
                rc_list.setBackgroundColor(getResources().getColor(R.color.white));
                iv_isUnfold.setBackgroundResource(mIsShowOnlyThree ? R.drawable.ar_down : R.drawable.ar_up);
                categoryAdapter.setShowOnlyThree(mIsShowOnlyThree);
                classificationAdapter.setItemSel(this.posi);//更换点击时背景颜色
                // Mode 0 and mode 2 reload the category grid with their own type/sort pair and
                // show it; mode 1 hides the grid and loads unfiltered teachers. Any other position
                // only gets the resets above.
                switch (posi) {
                    case 0://综合
                        fl_overlay.setVisibility(View.GONE);
                        ll_category.setVisibility(View.VISIBLE);
                        getList("99", "2");
                        break;
                    case 1://推荐名师

                        fl_overlay.setVisibility(View.GONE);
                        ll_category.setVisibility(View.GONE);
                        schoolId = "";
                        getTeacherList();
                        break;
                    case 2://付费课程
                        fl_overlay.setVisibility(View.GONE);
                        ll_category.setVisibility(View.VISIBLE);
                        getList("2", "1");
                        break;
                }
                break;
            }
        }
    }

    /**
     * Hides the teacher list, then requests categories; a non-empty reply selects the first
     * category and chains into getProductList for it, while an empty reply shows the empty view.
     */
    private void getList(String type, String sort) {
        rc_teacherList.setVisibility(View.GONE);
        mRequestClient.getTabSort(type, sort, page + "", per_page + "").subscribe(new ProgressSubscriber<TabSortModel>(mActivity, true) {
            @Override
            public void onNext(TabSortModel model) {
                if (model.getInfo().size() > 0) {
                    int class_id = model.getInfo().get(0).getClass_id();
                    categoryAdapter.setItemSel(0);//更换点击时背景颜色
                    getProductList(page, per_page, class_id + "", "");
                } else {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.GONE);
                }
                // The category grid is replaced on every page; only page 1 finishes the refresh
                // and clears the no-more-data flag.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                    smartRefreshLayout.resetNoMoreData();
                    //判断个数来设置默认是否展开
                    if (model.getInfo().size() > 3) {
                        // The folded state is applied only when there are more than three
                        // categories to fold.
                        categoryAdapter.setShowOnlyThree(mIsShowOnlyThree);
                    }

                    categoryAdapter.replaceData(model.getInfo());
                } else {
                    smartRefreshLayout.finishLoadmore(500);
                    categoryAdapter.replaceData(model.getInfo());
                }
                if (model.getInfo().size() < per_page) {
                    //一共有多少页不用管 知道底下是否有数据
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//完成刷新并且没有更多数据
                }
            }
        });
    }

    /**
     * 获取分类下面的课程
     */
    private void getProductList(final int page, int per_page, String classId, String l_birthday) {
        mRequestClient.getList(page, per_page, "", "", "", "", "", "", "", l_birthday, classId).subscribe(new ProgressSubscriber<ClassificationProductBean>(mActivity, false) {
            @Override
            public void onNext(ClassificationProductBean bean) {
                // The refresh indicator is stopped on every reply, including load-more replies.
                smartRefreshLayout.finishRefresh(500);
                if (bean.getInfo().size() > 0) {
                    if (page == 1) {
                        // Both lists are hidden before the course list is shown again, so the
                        // teacher list can't stay visible after a mode change.
                        rc_list.setVisibility(View.GONE);
                        rc_teacherList.setVisibility(View.GONE);
                        smartRefreshLayout.resetNoMoreData();
                        if (bean.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            rc_list.setVisibility(View.VISIBLE);
                            courseClassificationAdapter.replaceData(bean.getInfo());
                        } else {
                            mEmptyLl.setVisibility(View.VISIBLE);
                            rc_list.setVisibility(View.GONE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        courseClassificationAdapter.addData(bean.getInfo());
                    }

                    // A short page, e.g. 12 of 20, marks the end of paging.
                    if (bean.getInfo().size() < per_page) {
                        //一共有多少页不用管 知道底下是否有数据
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();//完成刷新并且没有更多数据
                    }
                } else if (page == 1) {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.GONE);
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            // A failed later page rolls the shared page back by one; for example, a failure on
            // page 3 sets it to 2, so the next load-more asks for page 3 again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                } else {
                    HomeCourseFragment.this.page = page - 1;
                    smartRefreshLayout.finishLoadmore(500);
                }
            }
        });

    }

    /**
     * Teacher mode pages through the current schoolId; other modes page through the category at
     * rightPosition.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The page is advanced before the request; only the product list restores it if the
            // request fails.
            page += 1;
            if (posi == 1) {
                getTeacherList();
            } else {
                int class_id = categoryAdapter.getData().get(rightPosition).getClass_id();
                getProductList(page, per_page, class_id + "", "");
            }
        } catch (IndexOutOfBoundsException indexOutOfBounds) {
            indexOutOfBounds.printStackTrace();
        }
    }

    /**
     * Restarts at page 1 with the current category re-highlighted; when the grid has no item at
     * rightPosition the exception is caught and the refresh indicator is stopped here, since no
     * request was sent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        try {
            page = 1;
            if (posi == 1) {
                getTeacherList();
            } else {
                categoryAdapter.setItemSel(rightPosition);
                int class_id = categoryAdapter.getData().get(rightPosition).getClass_id();
                getProductList(page, per_page, class_id + "", "");
            }

        } catch (IndexOutOfBoundsException indexOutOfBounds) {
            indexOutOfBounds.printStackTrace();
            smartRefreshLayout.finishRefresh(500);
        }
    }

    /**
     * 右边课程是否隐藏
     */
    @OnClick({R.id.lin_isUnfold, R.id.lin_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lin_isUnfold:
                // Logs the state before it is toggled.
                LogUtils.w("是否展开:" + mIsShowOnlyThree);
                mIsShowOnlyThree = !mIsShowOnlyThree;
                iv_isUnfold.setBackgroundResource(mIsShowOnlyThree ? R.drawable.ar_down : R.drawable.ar_up);
                categoryAdapter.setShowOnlyThree(mIsShowOnlyThree);

                // Folding hides the overlay and restores a white background on the list of the
                // current mode.
                if (mIsShowOnlyThree) {

                    if (posi == 1) {//老师接口调用
                        fl_overlay.setVisibility(View.GONE);
                        rc_teacherList.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        fl_overlay.setVisibility(View.GONE);
                        rc_list.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                } else {
                    // Unfolding tints both lists and shows the overlay.
                    rc_teacherList.setBackgroundColor(getResources().getColor(R.color.translate33));
                    rc_list.setBackgroundColor(getResources().getColor(R.color.translate33));
                    fl_overlay.setVisibility(View.VISIBLE);
                    //添加遮罩效果
                    fl_overlay.setClickable(false);
                }
                break;
            case R.id.lin_search:
                startActivity(new Intent(mActivity, SearchActivity.class));

                break;
        }
    }

    /**
     * Reloads the left column and the mode-0 categories using the current page value, and leaves
     * posi, rightPosition and schoolId unchanged.
     */
    public void setFragment() {
        getType(false);
        getList("99", "2");
    }
}
