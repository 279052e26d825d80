/*
 * Shows a two-level category browser with a product grid and an optional teacher card. initData
 * calls getType, which fetches the top-level categories, takes the first one's option and calls
 * getLeft. getLeft fills the left list for that option and a search keyword, then requests
 * products for the first left item through getList. getList fills the grid, and it shows the
 * teacher card when option is "2" and the response carries a named detail. A left-item tap, a
 * popup choice or a search edit re-runs part of this chain. Click handlers read the shared fields
 * these callbacks set: option, teacherId, strFollowStatue, followNum, teacherOrSchoolId and
 * schoolName. Follow actions go through TeacherInfoCenterPresenter, which reports back through
 * this fragment's ITeacherInfoCenterView methods.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.Classify2Adapter;
import com.bradelin.edu.adapter.TypeClassListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.SchoolDetailsActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.ui.bean.GoodsTypeClassListModel;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;
import com.bradelin.edu.ui.popupwindow.ClassificationPopupwindow;
import com.bradelin.edu.ui.presenter.TeacherInfoCenterPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.ClearEditText;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for left-list child clicks, search-box edits and presenter
 * results.
 */
public class ClassifyFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, TextWatcher, ITeacherInfoCenterView {
    @BindView(R.id.rc_classification)
    RecyclerView rc_classification;
    @BindView(R.id.et_search)
    ClearEditText et_search;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.fiv_icon)
    FrescoImageView fivIcon;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_teacher_brand)
    RelativeLayout llTeacherBrand;

    private RequestClient mRequestClient;
    private TypeClassListAdapter goodsTypeClassListAdapter;
    private Classify2Adapter classificationProductAdapter;
    /**
     * page and per_page never change here, so every product request asks for page 1 with up to 100
     * items.
     */
    private int page = 1;
    private int per_page = 100;
    /**
     * Cached top-level categories. The tv_classification click opens the popup only when this list
     * is non-empty.
     */
    private List<GoodsTypeClassModel.InfoBean> infoBeanList = new ArrayList<>();
    /**
     * Selected top-level option, sent with both list requests. The value "2" enables the teacher
     * card, school detail and teacher detail. It stays "" until the first category response
     * arrives.
     */
    private String option = "";
    private String schoolName = "";
    /**
     * Together with schoolName, this holds the left item last tapped. Both are reset on every
     * left-list response, so the iv_icon click then falls back to the first item.
     */
    private String teacherOrSchoolId;
    /**
     * Filled from a product response's detail only when option is "2". It is cleared to "" when a
     * response has no named detail, and an empty value blocks the fiv_icon and tv_attention
     * actions.
     */
    private String teacherId = "";
    /**
     * Follow state as text: "1" means followed and "0" means not followed. "" means unknown, and
     * the attention button then does nothing.
     */
    private String strFollowStatue = "";
    private TeacherInfoCenterPresenter mTeacherInfoCenterPresenter;
    /**
     * Fan count parsed from the detail, then changed locally by the follow and unfollow callbacks
     * without refetching.
     */
    private int followNum;

    @Override
    protected void initData() {
        getType(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        mRequestClient = RequestClient.getInstance();
        rc_classification.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The left list is a vertical list, and the product grid has two columns.
        rc_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsTypeClassListAdapter = new TypeClassListAdapter();
        goodsTypeClassListAdapter.bindToRecyclerView(rc_classification);
        classificationProductAdapter = new Classify2Adapter();
        classificationProductAdapter.bindToRecyclerView(rc_list);
        goodsTypeClassListAdapter.setOnItemChildClickListener(this);
        et_search.addTextChangedListener(this);
        mTeacherInfoCenterPresenter = new TeacherInfoCenterPresenter(mActivity);
        // The presenter reports follow results back to this fragment through the
        // ITeacherInfoCenterView methods below.
        mTeacherInfoCenterPresenter.setTeacherInfoCenterView(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取商品类型
     */
    private void getType(final boolean showProgress) {
        // Same caching and first-item selection as in the version-2 page. It then shows the first
        // title, stores its option and loads the left list with the keyword " ", the same value
        // afterTextChanged sends for an empty search box.
        mRequestClient.getTypeClassTitle()
                .subscribe(new ProgressSubscriber<GoodsTypeClassModel>(getActivity(), showProgress) {
                    @Override
                    public void onNext(GoodsTypeClassModel goodsTypeClassModel) {
                        if (goodsTypeClassModel.getInfo().size() > 0) {
                            if (infoBeanList.size() > 0) {
                                infoBeanList.clear();
                            }
                            infoBeanList.addAll(goodsTypeClassModel.getInfo());
                            for (int i = 0; i < infoBeanList.size(); i++) {
                                if (i == 0) {
                                    infoBeanList.get(i).setSelect(true);
                                } else {
                                    infoBeanList.get(i).setSelect(false);
                                }
                            }
                            tv_classification.setText(goodsTypeClassModel.getInfo().get(0).getTitle());
                            option = goodsTypeClassModel.getInfo().get(0).getOption();
                            getLeft(option, " ");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 商品列表
     *
     * @param page
     * @param per_page
     * @param type_id
     */
    private void getList(int page, int per_page, String type_id) {
        LogUtils.i("获取商品列表:", type_id + "");
        // Products are filtered by the left item's id plus the current option; all other filters
        // are sent as empty strings.
        mRequestClient.getList(page, per_page, type_id, "", "", "", "", option, "", "", "").subscribe(new ProgressSubscriber<ClassificationProductBean>(getActivity(), false) {
            @Override
            public void onNext(ClassificationProductBean bean) {
                // A null or empty info list shows the empty view instead of the grid.
                if (null != bean.getInfo() && bean.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.GONE);
                }

                // A null list clears the adapter's data in place and refreshes it, so products
                // from the previous item do not stay on screen.
                if (null != bean.getInfo()) {
                    classificationProductAdapter.replaceData(bean.getInfo());
                } else {
                    classificationProductAdapter.getData().clear();
                    classificationProductAdapter.notifyDataSetChanged();
                }

                // The teacher block is filled only when the response has a detail with a non-empty
                // name; otherwise it is hidden and the stored teacher is cleared.
                if (bean != null && bean.getDetail() != null && StringUtils.isNotEmpty(bean.getDetail().getName(), true)) {
                    //过滤版本，option=2时显示老师的信息，否则隐藏老师信息。
                    if (StringUtils.equals("2", option)) {
                        llTeacherBrand.setVisibility(View.VISIBLE);
                        fivIcon.setImageURI("http://api.example/" + bean.getDetail().getCover());
                        tvTeacherName.setText(bean.getDetail().getName());
                        teacherId = bean.getDetail().getId();
                        // fans_num must be a decimal integer string here, because Integer.valueOf
                        // throws otherwise.
                        followNum = Integer.valueOf(bean.getDetail().getFans_num());
                        // is_follow is kept as text so that later checks can compare it with "0"
                        // or "1".
                        strFollowStatue = bean.getDetail().getIs_follow() + "";
                        tvFollow.setText(followNum + "人关注");
                        // 赋值关注的状态
                        tvAttention.setText(StringUtils.equals("1", bean.getDetail().getIs_follow() + "") ? "已关注" : "+关注");
                        // Followed shows 已关注 on the unselect drawable, and not followed shows +关注
                        // on the click drawable. The follow callbacks below set the same pairs.
                        tvAttention.setBackground(StringUtils.equals("1", bean.getDetail().getIs_follow() + "") ? mActivity.getResources().getDrawable(R.drawable.selector_button_blue_unselect) : mActivity.getResources().getDrawable(R.drawable.selector_button_blue_click));
                    } else {
                        llTeacherBrand.setVisibility(View.GONE);
                    }
                } else {
                    llTeacherBrand.setVisibility(View.GONE);
                    teacherId = "";
                    strFollowStatue = "";
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * @param type 分类选项
     * @param name 搜索关键字
     */
    private void getLeft(String type, String name) {
        // For example, a response with three items hands all three to the adapter, requests
        // products for item 0's id and flags the items true, false, false.
        mRequestClient.getTypeClassList(type, name).subscribe(new ProgressSubscriber<GoodsTypeClassListModel>(getActivity(), false) {
            @Override
            public void onNext(GoodsTypeClassListModel goodsTypeClassListModel) {
                // The tapped item is forgotten on every reload, so the iv_icon click never uses an
                // item from a previous list.
                teacherOrSchoolId = null;
                schoolName = "";
                if (goodsTypeClassListModel.getInfo().size() > 0) {
                    goodsTypeClassListAdapter.replaceData(goodsTypeClassListModel.getInfo());
                    getList(page, per_page, goodsTypeClassListModel.getInfo().get(0).getId());
                    for (int i = 0; i < goodsTypeClassListModel.getInfo().size(); i++) {
                        if (i == 0) {
                            goodsTypeClassListModel.getInfo().get(i).setSelect(true);
                        } else {
                            goodsTypeClassListModel.getInfo().get(i).setSelect(false);
                        }
                    }
                } else {
                    // An empty list clears the left column, hides the grid and the card, and skips
                    // getList, so teacherId and strFollowStatue keep their previous values.
                    goodsTypeClassListAdapter.replaceData(goodsTypeClassListModel.getInfo());
                    //内容为空时，同时也把老师或者是学校信息隐藏掉
                    llTeacherBrand.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembers the tapped item, flags only it as selected, requests its products once and
        // then refreshes the list. For example, tapping position 2 of 4 gives false, false, true,
        // false and one getList call for item 2's id.
        teacherOrSchoolId = goodsTypeClassListAdapter.getData().get(position).getId();
        schoolName = goodsTypeClassListAdapter.getData().get(position).getName();
        for (int i = 0; i < goodsTypeClassListAdapter.getData().size(); i++) {
            if (position == i) {
                String id = goodsTypeClassListAdapter.getData().get(i).getId();
                goodsTypeClassListAdapter.getData().get(i).setSelect(true);
                getList(page, per_page, id);
            } else {
                goodsTypeClassListAdapter.getData().get(i).setSelect(false);
            }
        }
        goodsTypeClassListAdapter.notifyDataSetChanged();

    }

    /**
     * Popup callback: it switches option and the label, then reloads the left list with no
     * keyword. The card's visibility is set at once from the option, before getList's response
     * sets it again.
     */
    private ClassificationPopupwindow.IGetItemData getItemData = new ClassificationPopupwindow.IGetItemData() {
        @Override
        public void getItemData(String option_title, String option_value) {
            option = option_value;
            tv_classification.setText(option_title);
            getLeft(option, " ");
            if (StringUtils.equals("2", option)) {
                llTeacherBrand.setVisibility(View.VISIBLE);
            } else {
                llTeacherBrand.setVisibility(View.GONE);
            }
        }
    };

    @OnClick({R.id.iv_icon, R.id.tv_classification, R.id.tv_attention, R.id.fiv_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                LogUtils.w("option:" + option);
                if (option.equals("2")) {
                    // When no item has been tapped since the last reload, the first left item is
                    // used. With an empty list nothing opens.
                    if (StringUtil.isEmpty(teacherOrSchoolId) || StringUtil.isEmpty(schoolName)) {
                        if (goodsTypeClassListAdapter.getData().isEmpty()) {
                            break;
                        }
                        teacherOrSchoolId = goodsTypeClassListAdapter.getData().get(0).getId();
                        schoolName = goodsTypeClassListAdapter.getData().get(0).getName();
                    }
                    //进入学校详情页
                    startActivity(new Intent(mActivity, SchoolDetailsActivity.class).putExtra("school_id", teacherOrSchoolId).putExtra("school_name", schoolName));
                }
                break;
            case R.id.tv_classification:
                // The popup is built only when top-level categories have been cached.
                if (infoBeanList != null && infoBeanList.size() > 0) {
                    ClassificationPopupwindow classificationpopupwindow = new ClassificationPopupwindow(getActivity(), infoBeanList, getItemData);
                    classificationpopupwindow.showAsDropDown(view);
                }
                break;
            case R.id.fiv_icon:
                // Opens teacher details only after a product response has supplied teacherId, and
                // only under option "2".
                if (StringUtils.isEmpty(teacherId)) {
                    return;
                }
                if (option.equals("2")) {
                    //进入老师详情页
                    startActivity(new Intent(mActivity, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", teacherId));
                }

                break;

            case R.id.tv_attention:

                // Both the follow state and the teacher id must be known before anything is sent.
                if (StringUtils.isEmpty(strFollowStatue)) {
                    return;
                }

                if (StringUtils.isEmpty(teacherId)) {
                    return;
                }

                /** 判断当前关注的状态 */
                if (StringUtils.equals("0", strFollowStatue)) {
                    mTeacherInfoCenterPresenter.onFollowsTeacher(teacherId);
                } else {
                    ToastUtils.showToastShort("您已关注过");
                    mTeacherInfoCenterPresenter.onCancleFollowsTeacherSuccess(teacherId);
                }
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s. Empty or whitespace-only text becomes " ", so getLeft
        // always gets a non-empty keyword. Each edit sends a new request.
        String searchKEt = et_search.getText().toString().trim();
        if (StringUtils.isEmpty(searchKEt)) {
            searchKEt = " ";
        }
        // 按分类搜索内容
        getLeft(option, searchKEt);
    }

    @Override
    public void onGetTeacherDetailDataSuccess(TeacherDetailModel detailModel) {
        //无需赋值
    }

    @Override
    public void onFollowsTeacherSuccess(Object db) {
        // Puts the card in the followed state and adds one to the count, for example 12人关注 becomes
        // 13人关注.
        ToastUtils.showToastShort("操作成功！");
        tvAttention.setText("已关注");
        tvAttention.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        strFollowStatue = "1";
        followNum += 1;
        tvFollow.setText(followNum + "人关注");

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object db) {
        // Puts the card in the not-followed state, for example 13人关注 becomes 12人关注.
        ToastUtils.showToastShort("操作成功！");
        strFollowStatue = "0";
        tvAttention.setText("+关注");
        tvAttention.setBackgroundResource(R.drawable.selector_button_blue_click);
        // At a count of 0 or less, neither followNum nor its label changes, so the shown count
        // never drops below 0.
        if (followNum > 0) {
            followNum -= 1;
            tvFollow.setText(followNum + "人关注");
        }

    }

}
