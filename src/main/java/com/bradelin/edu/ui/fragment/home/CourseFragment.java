/*
 * Shows a course list filtered by a horizontal row of category titles, with pull-to-refresh and
 * page-by-page loading. initView first loads the titles through getCourseList, which selects the
 * title at currentPostion, copies that title's filter values into fields and then calls getList
 * for page one. Tapping a title or receiving a COURSE event on the default EventBus changes the
 * selection and refilters the list, and onLoadmore advances page so that getList appends the
 * results. The filter fields, page and currentPostion are shared state that every request reads,
 * so they must be set before getList is called.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.CourseAdapter;
import com.bradelin.edu.adapter.CourseTitleAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.ui.bean.CourseTitleBean;
import com.bradelin.edu.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 */
public class CourseFragment extends BaseImmersiveFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rc_titleList)
    RecyclerView rc_titleList;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;



    private CourseTitleAdapter courseTitleAdapter;
    private CourseAdapter courseAdapter;
    /**
     * page starts at 1: getList replaces the list when page is 1 and appends otherwise, and page
     * is set back to 1 whenever the filters change.
     */
    private int page = 1;
    /**
     * A response shorter than per_page counts as the last page; with 20 here, a page that returns
     * 7 items ends load-more.
     */
    private int per_page = 20;
    /**
     * These filters stay empty until the title list arrives; they are then copied from the
     * selected title and passed to getList on every request.
     */
    private String trainType = "";
    private String class_id ="";
    private String mingjia = "";
    private String live_status = "";
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * Index of the selected title, reapplied by getCourseList each time the titles reload so that
     * a refresh keeps the same category.
     */
    private int currentPostion = 0;

    public static CourseFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_new;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        // The check keeps a repeated initView from registering the same fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Titles scroll horizontally as a tab strip, and the courses use a vertical list below
        // them.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_titleList.setLayoutManager(manager);
        courseTitleAdapter = new CourseTitleAdapter(R.layout.item_livebroadcast_title);
        courseTitleAdapter.bindToRecyclerView(rc_titleList);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        courseAdapter = new CourseAdapter(R.layout.item_video);
        courseAdapter.bindToRecyclerView(mRecycler);
        page = 1;

        currentPostion = 0;
        LogUtils.w("课程");
        getCourseList();
    }

    @Override
    protected void initData() {
        courseTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.w("点击:" + courseTitleAdapter.getData().get(position).getClass_id());
                // Titles are compared by train type only. Tapping the selected title, or any other
                // title with the same train type, leaves the list as it is.
                if(!trainType.equals(courseTitleAdapter.getData().get(position).getTrain_type())){

                    currentPostion = position;
                    // page is reset before the filters change so that getList fetches the first
                    // page of the new category and replaces the list instead of appending to it.
                    page = 1;
                    courseTitleAdapter.setItemSel(position);
                    trainType = courseTitleAdapter.getData().get(position).getTrain_type();
                    class_id = courseTitleAdapter.getData().get(position).getClass_id();
                    mingjia = courseTitleAdapter.getData().get(position).getMingjia();
                    live_status = courseTitleAdapter.getData().get(position).getLive_status();
                    LogUtils.w("测试");
                    getList();
                }
            }
        });

    }

    private void getCourseList() {
        // Loads the category titles. On success it closes the refresh spinner, replaces the old
        // titles and reloads the courses for the remembered selection; on error it only closes the
        // spinner.
        RequestClient.getInstance().classType().subscribe(new ProgressSubscriber<CourseTitleBean>(context, false) {
            @Override
            public void onNext(CourseTitleBean s) {
                smartRefreshLayout.finishRefresh(500);
                courseTitleAdapter.replaceData(s.getInfo());
                // Selection and filters are read at currentPostion, so after a refresh or a COURSE
                // event the same index is selected again in the new list.
                courseTitleAdapter.setItemSel(currentPostion);
                trainType = courseTitleAdapter.getData().get(currentPostion).getTrain_type();
                class_id = courseTitleAdapter.getData().get(currentPostion).getClass_id();
                mingjia = courseTitleAdapter.getData().get(currentPostion).getMingjia();
                live_status = courseTitleAdapter.getData().get(currentPostion).getLive_status();
                getList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }

    private void getList() {
        // Only page, per_page and the four filter fields change between calls; the other arguments
        // are fixed for this screen.
        RequestClient.getInstance().getList(page, per_page, "", "", trainType, "", "",
                "", mingjia, "1", class_id,live_status)
                .subscribe(new ProgressSubscriber<ClassificationProductBean>(context, false) {
                    @Override
                    public void onNext(ClassificationProductBean s) {
                        smartRefreshLayout.finishRefresh(500);
                        // On page one the list is replaced and any earlier no-more-data state is
                        // cleared, so load-more works again after a refresh. If the first page is
                        // empty, the list is hidden and mEmptyLl is shown instead.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh(500);
                            smartRefreshLayout.resetNoMoreData();
                            if (s.getInfo().size() > 0) {
                                mEmptyLl.setVisibility(View.GONE);
                                mRecycler.setVisibility(View.VISIBLE);
                                courseAdapter.setNewData(s.getInfo());
                            } else {
                                mRecycler.setVisibility(View.GONE);
                                mEmptyLl.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Later pages close the load-more footer and append their items to the
                            // existing ones.
                            smartRefreshLayout.finishLoadmore(500);
                            courseAdapter.addData(s.getInfo());
                        }
                        // This check runs for every page, so an empty first page also ends
                        // load-more. For example, 20 items on page 2 keep load-more open, while 12
                        // items close it.
                        if (s.getInfo().size() < per_page) {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more rolls page back so the next attempt asks for the same
                        // page again; for example, if page 3 fails, page returns to 2.
                        if (page > 1) {
                            page -= 1;
                            smartRefreshLayout.finishLoadmore(500);
                        }
                    }
                });
    }



    /**
     * 加载更多
     *
     * @param layout
     */
    @Override
    public void onLoadmore(RefreshLayout layout) {
        // page is raised before the request and rolled back by getList's error handler if the
        // request fails.
        page += 1;
        getList();
    }

    /**
     * 下拉刷新
     *
     * @param layout
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        LogUtils.w("刷新");
        // Two requests start here: getList reloads page one at once with the current filters, and
        // getCourseList reloads the titles and then calls getList again for the reapplied
        // selection.
        page = 1;
        getCourseList();
        getList();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this fragment once it is
        // destroyed; the check skips the call when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }


    /**
     * Runs on the main thread because it changes adapters and views. A COURSE event carries a
     * title name as its object; the first title with exactly that name is selected, scrolled into
     * view and its courses are loaded from page one. If no title matches, or the titles have not
     * loaded yet, only the log lines run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean obj) {
        LogUtils.w("event:" + obj.getType());
        if (obj != null) {
            switch (obj.getType()) {

                case "COURSE":
                    String title = (String) obj.getObj();
                    if (courseTitleAdapter.getData() != null && courseTitleAdapter.getData().size() > 0) {
                        for (int i = 0; i < courseTitleAdapter.getData().size(); i++) {
                            if (courseTitleAdapter.getData().get(i).getName().equals(title)) {
                                // currentPostion is updated so a later refresh reselects this title.
                                currentPostion = i;
                                page = 1;
                                courseTitleAdapter.setItemSel(i);
                                trainType = courseTitleAdapter.getData().get(i).getTrain_type();
                                class_id = courseTitleAdapter.getData().get(i).getClass_id();
                                mingjia = courseTitleAdapter.getData().get(i).getMingjia();
                                live_status = courseTitleAdapter.getData().get(i).getLive_status();
                                rc_titleList.scrollToPosition(i);
                                getList();
                                // This break leaves only the for loop; the break after the log
                                // ends the switch case.
                                break;
                            }
                        }

                    }
                    LogUtils.w("title:" + title);
                    break;
            }
        }
    }

    @Override
    public void initImmersionBar() {

    }
}
