/*
 * Drives the screen where an anchor creates a new live stream or edits an existing one, and hands
 * the result to LiveCreatePresenter. getInitData asks the presenter for the attribute, school and
 * category lists and, in edit mode, for the stored stream, which updateUI copies into both the
 * views and the string fields. Pickers, calendar results, the cover upload and the fixed-time grid
 * write their choices into those same fields. saveOrSubimit reads the fields back, checks them in
 * a fixed order and passes them to submitLiveData. The presenter answers through the
 * ILiveCreateView callbacks, which fill the picker lists or close the screen after a successful
 * submit.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AddLiveAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.AddLiveBean;
import com.bradelin.edu.ui.bean.AnchorLiveInfoModel;
import com.bradelin.edu.ui.bean.LiveAttrModel;
import com.bradelin.edu.ui.bean.LiveTimeBean;
import com.bradelin.edu.ui.bean.SchoolListModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.bean.UloadImgModel;
import com.bradelin.edu.ui.callback.ILiveCreateView;
import com.bradelin.edu.ui.popupwindow.LiveTimePopupwindow;
import com.bradelin.edu.ui.presenter.LiveCreatePresenter;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.HnDateUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.HnEditHeaderDialog;
import com.bradelin.edu.views.LiveAttrSelectDialog;
import com.bradelin.edu.views.LiveSchoolSelectDialog;
import com.bradelin.edu.views.LiveTabSelectDialog;
import com.bradelin.edu.views.TimeModelSelectDialog;
import com.bradelin.edu.widget.picker.photo_picker.HnPhotoUtils;
import com.bradelin.edu.zhibo.StringUtil;
import com.bradelin.live.ui.CalenderSelecteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：创建或编辑直播
 */
public class AnchorCreateLiveActivity extends BaseActivity implements ILiveCreateView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_upload_img)
    ImageView ivUploadImg;
    @BindView(R.id.et_live_head_input)
    EditText etLiveHeadInput;
    @BindView(R.id.tv_live_head_sort)
    TextView tvLiveHeadSort;
    @BindView(R.id.ll_live_head_sort)
    LinearLayout llLiveHeadSort;
    @BindView(R.id.tv_live_attr)
    TextView tvLiveAttr;
    @BindView(R.id.ll_live_attr)
    LinearLayout llLiveAttr;
    @BindView(R.id.et_live_desc_input)
    EditText etLiveDescInput;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.et_live_artle_input)
    EditText etLiveArtleInput;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;
    @BindView(R.id.iv_upload_img_delete)
    ImageView ivUploadImgDelete;
    @BindView(R.id.tv_price_head)
    TextView tvPriceHead;
    /**
     * Despite its name this is an EditText shared by two uses: it holds the price for the paid and
     * VIP attributes and the six-character password for the password attribute, so showAttrDialog
     * swaps its label and hint and clears it on each attribute change.
     */
    @BindView(R.id.tv_live_price)
    EditText tvLivePrice;
    @BindView(R.id.tv_live_head_start_time)
    TextView tvLiveHeadStartTime;
    @BindView(R.id.ll_live_start_time)
    LinearLayout llLiveStartTime;
    @BindView(R.id.tv_live_head_end_time)
    TextView tvLiveHeadEndTime;
    @BindView(R.id.ll_live_end_time)
    LinearLayout llLiveEndTime;
    @BindView(R.id.tv_live_school)
    TextView tvLiveSchool;
    @BindView(R.id.ll_live_school)
    LinearLayout llLiveSchool;
    @BindView(R.id.btn_to_save)
    Button btnToSave;
    @BindView(R.id.ll_live_desc_input)
    LinearLayout llLiveDescInput;
    @BindView(R.id.ll_live_artle_input)
    LinearLayout llLiveArtleInput;
    @BindView(R.id.ll_price_head)
    LinearLayout llPriceHead;
    @BindView(R.id.ll_live_price)
    LinearLayout llLivePrice;
    @BindView(R.id.ll_start_time_head)
    LinearLayout ll_start_time_head;
    @BindView(R.id.ll_end_time_head)
    LinearLayout ll_end_time_head;
    @BindView(R.id.tv_live_time_model)
    TextView tvLiveTimeModel;
    @BindView(R.id.ll_live_time_model)
    LinearLayout llLiveTimeModel;

    @BindView(R.id.ll_live_head_input)
    LinearLayout llLiveHeadInput;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    /**
     * Two-column grid of fixed live times; its last row is kept as an empty placeholder that works
     * as the add button, so real times are every row but the last.
     */
    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    /**
     * Created in onCreateNew; getInitData, the pickers and saveOrSubimit all go through it, so it
     * must exist before getInitData runs.
     */
    private LiveCreatePresenter mLiveCreatePresenter;

    //分类弹窗
    private List<TabSortModel.InfoBean> tabdata = new ArrayList<>();
    //属性弹窗
    private List<LiveAttrModel.InfoBean> attrdata = new ArrayList<>();
    //学校弹窗
    private List<SchoolListModel.InfoBean> schooldata = new ArrayList<>();

    /**
     * Stays empty when creating; in edit mode it holds the id from the intent and is sent with
     * submitLiveData so the presenter can tell an edit from a new stream.
     */
    private String good_id = "";
    /**
     * Mirrors of the form: the pickers, onActivityResult and updateUI write these, and
     * saveOrSubimit reads them. attrName, not attr, decides the price and password rules.
     */
    private String attr, attrName, class_id, className, schoolName, start_time, end_time, is_sell;
    private String name, cover, introduction, type, price, password, content;
    /**
     * Request codes for the calendar screen; onActivityResult uses them to tell whether the
     * returned date is the start or the end.
     */
    public static final int RESULT_CODE_START = 100;
    public static final int RESULT_CODE_END = 101;

    /**
     * Set by the time-mode picker and by updateUI; saveOrSubimit reads the grid when it is 1 and
     * requires start and end times for any other value.
     */
    private int time_type = 2;//时间模式（1.固定时间 2.随机时间）
    private AddLiveAdapter addLiveAdapter;
    /**
     * Compared with the adapter size including the placeholder: at size 5 (four times plus
     * placeholder) a tap adds a sixth row, and at size 6 the limit toast shows instead, so at most
     * five times can be entered.
     */
    private int maxSize = 5;
    /**
     * Row index of the last tapped grid item; iGetTime reads it when the time popup returns, so
     * the chosen time goes into the row that opened the popup.
     */
    private int posi = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        tvMainTitle.setText(R.string.add_live_stream);

        mLiveCreatePresenter = new LiveCreatePresenter(this);
        mLiveCreatePresenter.setLiveCreateView(this);

        // Two columns, so the time rows lay out in pairs.
        rc_list.setLayoutManager(new GridLayoutManager(this, 2));
        addLiveAdapter = new AddLiveAdapter();
        addLiveAdapter.setActivity(this);
        addLiveAdapter.bindToRecyclerView(rc_list);

        // Delete and item taps inside grid rows are routed to onItemChildClick.
        addLiveAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void getInitData() {
        // A type of "1" switches the screen to edit mode; any other value, null included, creates
        // a new stream.
        type = getIntent().getStringExtra("type");
        // The three list requests run asynchronously; until their callbacks fill the lists, the
        // matching pickers show the no-options toast.
        mLiveCreatePresenter.getGetAttrData();
        mLiveCreatePresenter.getSchoolData("");
        mLiveCreatePresenter.getGetTabData("3", "1", "1", "100");

        // Edit mode adds no placeholder row here, so the grid stays empty until updateUI appends
        // the stored times plus a placeholder.
        if (StringUtils.equals("1", type)) {
            good_id = getIntent().getStringExtra("good_id");
            mLiveCreatePresenter.getAnchorEditLiveData(good_id);
        } else {

            // Create mode starts on the paid attribute, so saveOrSubimit applies the
            // positive-price rule until another attribute is picked.
            attr = "1";
            attrName = getString(R.string.paid);

            // Seeds the grid with its placeholder row so the user has something to tap to add
            // times.
            AddLiveBean bean = new AddLiveBean();
            bean.content = "";

            List<AddLiveBean> beans = new ArrayList<>();
            beans.add(bean);

            addLiveAdapter.addData(beans);

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_create_live;
    }

    @OnClick({R.id.btn_to_save, R.id.btn_to_submit, R.id.iv_upload_img, R.id.iv_upload_img_delete, R.id.ll_live_head_sort, R.id.ll_live_attr, R.id.ll_live_end_time, R.id.ll_live_school, R.id.ll_live_start_time, R.id.ll_return, R.id.ll_live_time_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_live_time_model:
                //选择时间模式
                List<TabSortModel.InfoBean> models = new ArrayList<>();
                TabSortModel.InfoBean bean = new TabSortModel.InfoBean();
                bean.setClass_id(2);
                bean.setClass_name(getString(R.string.random_time));

                TabSortModel.InfoBean bean1 = new TabSortModel.InfoBean();
                bean1.setClass_id(1);
                bean1.setClass_name(getString(R.string.fixed_time));

                models.add(bean);
                models.add(bean1);

                showTimeModelDialog(models);

                break;
            case R.id.ll_live_start_time:
                //开始时间
                startActivityForResult(new Intent(AnchorCreateLiveActivity.this, CalenderSelecteActivity.class), RESULT_CODE_START);
                break;
            case R.id.ll_live_school:
                // schooldata is empty until onGetSchoolDataSuccess fills it, so an early tap only
                // shows a toast.
                if (schooldata.size() > 0) {
                    //选择学校
                    showSchDialog(schooldata);
                } else {
                    ToastUtils.showToastShort(R.string.no_ptions_available);
                }
                break;
            case R.id.ll_live_end_time:
                //结束时间
                startActivityForResult(new Intent(AnchorCreateLiveActivity.this, CalenderSelecteActivity.class), RESULT_CODE_END);
                break;
            case R.id.ll_live_attr:
                if (attrdata.size() > 0) {
                    //选择属性
                    showAttrDialog(attrdata);
                } else {
                    ToastUtils.showToastShort(R.string.no_ptions_available);
                }
                break;
            case R.id.iv_upload_img_delete:
                //照片删除
                cover = "";
                Glide.with(this).load("http://api.edu-service.example/" + cover)
                        .placeholder(R.drawable.icon_upload_img).into(ivUploadImg);
                ivUploadImgDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_upload_img:
                updateHeader();
                break;
            case R.id.btn_to_submit:
                // Submit marks the stream as on sale.
                is_sell = "1";
                saveOrSubimit(is_sell);
                break;
            case R.id.btn_to_save:
                // Save keeps "1" once the stream is on sale, whether set by an earlier submit or
                // loaded in updateUI, and otherwise saves with "0", so saving never takes a
                // published stream off sale.
                if (StringUtils.equals("1", is_sell)) {
                    is_sell = "1";
                    saveOrSubimit(is_sell);
                } else {
                    is_sell = "0";
                    saveOrSubimit(is_sell);
                }
                break;
            case R.id.ll_live_head_sort:
                if (tabdata.size() > 0) {
                    showTabDialog(tabdata);
                } else {
                    ToastUtils.showToastShort(R.string.no_ptions_available);
                }
                break;
        }
    }

    /**
     * Reads the text inputs, stops at the first missing or invalid value with a toast, derives
     * price or password from attrName, builds the fixed-time string when needed and only then
     * calls submitLiveData. The is_sell parameter hides the field of the same name but carries the
     * same value.
     */
    private void saveOrSubimit(String is_sell) {
        //变量
        name = etLiveHeadInput.getText().toString();
        introduction = etLiveDescInput.getText().toString();
        // price and password are reset on every call so a value from an earlier attribute is not
        // sent with the current one.
        price = "";
        password = "";
        content = etLiveArtleInput.getText().toString();

        //判断
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToastShort(R.string.live_stream_name_has_not_been_set);
            return;
        }
        if (StringUtils.isEmpty(class_id)) {
            ToastUtils.showToastShort(R.string.live_stream_classify_has_not_been_set);
            return;
        }
        if (StringUtils.isEmpty(attr)) {
            ToastUtils.showToastShort(R.string.live_stream_attr_has_not_been_set);
            return;
        }
        if (StringUtils.isEmpty(introduction)) {
            ToastUtils.showToastShort(R.string.live_stream_intro_has_not_been_set);
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToastShort(R.string.live_stream_desc_has_not_been_set);
            return;
        }
        if (StringUtils.isEmpty(cover)) {
            ToastUtils.showToastShort(R.string.live_stream_picture_has_not_been_set);
            return;
        }
        // Attribute rules match on the display name against string resources, not on the attr id.
        // A server name that differs from the localized string falls through every branch, and
        // price and password stay empty.
        if (StringUtils.equals(getString(R.string.paid), attrName)) {
            // Paid streams need a positive price: an empty field or a value such as "0" or "0.00"
            // stops the submit.
            price = tvLivePrice.getText().toString();
            if (StringUtils.isEmpty(price)) {
                ToastUtils.showToastShort(getString(R.string.live_stream_price_has_not_been_set));
                return;
            }

            if (Float.valueOf(price) <= 0) {
                ToastUtils.showToastShort(R.string.live_stream_price_must_not_null);
                return;
            }

        } else if (StringUtils.equals(getString(R.string.free), attrName)) {
            // Free streams send "0" whatever the hidden price field holds.
            price = "0";
        } else if (StringUtils.equals(getString(R.string.goods_sttr_vip), attrName)) {
            // VIP streams only need a non-empty price; unlike the paid branch there is no positive
            // check.
            price = tvLivePrice.getText().toString();
            if (StringUtils.isEmpty(price)) {
                ToastUtils.showToastShort(R.string.live_stream_price_has_not_been_set);
                return;
            }
        } else if (StringUtils.equals(getString(R.string.watch_live_stream_by_psw), attrName)) {
            // The password comes from the same input as the price and must have length 6 as
            // measured by StringUtils.getLength with its flag set to true.
            password = tvLivePrice.getText().toString();
            //验证密码
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showToastShort(R.string.live_stream_psw_has_not_been_set);
                return;
            }

            if (StringUtils.getLength(password, true) != 6) {
                ToastUtils.showToastShort(R.string.please_set_paw_at_length_six);
                return;
            }

        }

        // Stays empty in random-time mode and is sent as is.
        String liveTime = "";

        if (time_type == 1) {//固定时间

            // A size under 2 means only the placeholder row is present, so no time has been
            // chosen.
            if (addLiveAdapter.getData().size() < 2) {
                ToastUtils.showToastShort(getString(R.string.please_chance_live_stream_time));
                return;
            }

            List<LiveTimeBean> list = new ArrayList<>();

            // The loop stops before the last row because that row is the placeholder; any earlier
            // empty row aborts the whole submit.
            for (int i = 0; i < addLiveAdapter.getData().size() - 1; i++) {
                if (StringUtil.isEmpty(addLiveAdapter.getData().get(i).content)) {
                    ToastUtils.showToastShort(getString(R.string.please_chance_live_stream_time));
                    if (list.size() > 0) {
                        list.clear();
                    }
                    return;
                }
                LiveTimeBean liveTimeBean = new LiveTimeBean();
                liveTimeBean.setLiveTime(addLiveAdapter.getData().get(i).content);
                list.add(liveTimeBean);
            }
            // Every time is followed by a comma, so rows "A", "B" and the placeholder give "A,B,".
            // updateUI splits this back safely because String.split drops trailing empty parts.
            for (int i = 0; i < list.size(); i++) {
                liveTime += (list.get(i).getLiveTime()) + ",";
            }

        } else {//随机时间

            // Random mode only checks that both times are set; the values come from
            // onActivityResult or updateUI.
            if (StringUtils.isEmpty(start_time)) {
                ToastUtils.showToastShort(R.string.live_stream_time_has_not_been_set);
                return;
            }

            if (StringUtils.isEmpty(end_time)) {
                ToastUtils.showToastShort(R.string.live_stream_time_has_not_been_set);
                return;
            }
        }

        // start_time and end_time are sent in both modes, so in fixed mode they still carry
        // whatever was last chosen or loaded.
        mLiveCreatePresenter.submitLiveData(name, attr, introduction, class_id, content, cover, price, start_time, end_time, password, is_sell, good_id, time_type, liveTime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent leaves the old time in place, and so does a blank "msg" string.
        if (requestCode == RESULT_CODE_START && data != null) {
            start_time = data.getStringExtra("msg");
            if (StringUtils.isNotEmpty(start_time, true)) {
                // The calendar text marks the year, month and day with localized strings; the year
                // and month markers become "-" and the day marker is dropped, so
                // "Y<year>M<month>D<day>" becomes "Y-M-D".
                start_time = start_time.replace(getString(R.string.date_picker_year), "-").replace(getString(R.string.date_picker_month), "-").replace(getString(R.string.date_picker_day), "");
                tvLiveHeadStartTime.setText(start_time);
            }
        } else if (requestCode == RESULT_CODE_END && data != null) {
            end_time = data.getStringExtra("msg");
            if (StringUtils.isNotEmpty(end_time, true)) {
                end_time = end_time.replace(getString(R.string.date_picker_year), "-").replace(getString(R.string.date_picker_month), "-").replace(getString(R.string.date_picker_day), "");
                tvLiveHeadEndTime.setText(end_time);
            }
        }
    }

    /**
     * Opens the image dialog; once a bitmap is picked it is saved as a PNG and uploaded, and only
     * a successful upload changes cover and closes the dialog.
     */
    public void updateHeader() {
        final HnEditHeaderDialog mHeaderDialog = HnEditHeaderDialog.newInstance();
        mHeaderDialog.show(getSupportFragmentManager(), "header");
        mHeaderDialog.setOnImageCallBack(new HnEditHeaderDialog.OnImageCallBack() {
            @Override
            public void onImage(Bitmap bitmap, Uri uri) {
                if (bitmap != null) {

                    // The file name joins the current date as yyyyMMdd with a five-character value
                    // from CommonUtils.createRandom, so repeated picks on one day get different
                    // names.
                    File avatar = HnPhotoUtils.bitmapToFile(bitmap, HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase() + CommonUtils.createRandom(false, 5) + ".png");
                    // If the file was not written nothing is uploaded and the dialog stays open.
                    if (avatar.exists()) {
                        //上传图片
                        RequestClient.getInstance()
                                .uploadImg(avatar.getPath())
                                .subscribe(new ProgressSubscriber<UloadImgModel>(AnchorCreateLiveActivity.this, true) {
                                    @Override
                                    public void onNext(UloadImgModel bean) {
                                        // cover keeps the relative path returned by the server;
                                        // that path is what submitLiveData receives, and the base
                                        // address is prepended only for display.
                                        cover = bean.getFile();
                                        ivUploadImgDelete.setVisibility(View.VISIBLE);
                                        Glide.with(AnchorCreateLiveActivity.this).load("http://api.edu-service.example/" + cover).into(ivUploadImg);
                                        // The dialog is dismissed only while it is not hidden.
                                        if (mHeaderDialog != null && !mHeaderDialog.isHidden()) {
                                            mHeaderDialog.dismiss();
                                        }
                                    }
                                });
                    }

                }
            }
        });
    }

    @Override
    public void onGetAttrDataSuccess(LiveAttrModel model) {
        // An empty reply keeps the previous attribute list instead of clearing it.
        if (model.getInfo().size() > 0) {
            attrdata.clear();

            attrdata.addAll(model.getInfo());
        }
    }

    @Override
    public void onGetTabDataSuccess(TabSortModel model) {
        // Same rule as the attribute list: an empty reply leaves tabdata unchanged.
        if (model.getInfo().size() > 0) {
            tabdata.clear();

            tabdata.addAll(model.getInfo());
        }
    }

    @Override
    public void onSubmitLiveDataSuccess(Object model) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        finish();
    }

    @Override
    public void onGetLiveEditDataSuccess(AnchorLiveInfoModel model) {
        // A null model leaves the form in its initial state.
        if (model != null) {
            updateUI(model);
        }
    }

    @Override
    public void onGetSchoolDataSuccess(SchoolListModel model) {
        // An empty reply leaves schooldata unchanged.
        if (model.getInfo().size() > 0) {
            schooldata.clear();
            schooldata.addAll(model.getInfo());
        }
    }

    /**
     * Copies the stored stream into the views and the fields. Each value is applied only when it
     * is not blank, so a blank server value keeps the screen default. The category is applied only
     * when its name is present, even though class_id is what gets submitted.
     */
    private void updateUI(AnchorLiveInfoModel model) {
        //直播间名称
        if (StringUtils.isNotEmpty(model.getName(), true)) {
            name = model.getName();
            etLiveHeadInput.setText(name);
        }

        //设置直播间分类
        if (StringUtils.isNotEmpty(model.getClass_name(), true)) {
            class_id = model.getClass_id();
            className = model.getClass_name();
            tvLiveHeadSort.setText(className);
        }

        //设置属性
        if (StringUtils.isNotEmpty(model.getAttr_name(), true)) {
            // Both the id and the display name are stored, but the branches below, like
            // saveOrSubimit, decide by the name.
            attr = model.getAttr();
            attrName = model.getAttr_name();
            tvLiveAttr.setText(attrName);

            // The password reuses the price input, matching the layout showAttrDialog sets for
            // this attribute.
            if (StringUtils.equals(getString(R.string.watch_live_stream_by_psw), model.getAttr_name())) {
                password = model.getPassword();
                tvLivePrice.setText(password);
            } else if (StringUtils.equals(getString(R.string.paid), model.getAttr_name())) {
                if (StringUtils.isNotEmpty(model.getPrice(), true)) {
                    price = model.getPrice();
                    tvLivePrice.setText(price);
                }
            } else if (StringUtils.equals(getString(R.string.goods_sttr_vip), model.getAttr_name())) {
                if (StringUtils.isNotEmpty(model.getPrice(), true)) {
                    price = model.getPrice();
                    tvLivePrice.setText(price);
                }
            } else {
                llPriceHead.setVisibility(View.GONE);
                llLivePrice.setVisibility(View.GONE);
            }

        }

        if (StringUtils.isNotEmpty(model.getIntroduction(), true)) {
            introduction = model.getIntroduction();
            etLiveDescInput.setText(introduction);
        }

        if (StringUtils.isNotEmpty(model.getContent(), true)) {
            content = model.getContent();
            etLiveArtleInput.setText(content);

        }

        if (StringUtils.isNotEmpty(model.getCover(), true)) {
            cover = model.getCover();
            ivUploadImgDelete.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://api.edu-service.example/" + cover).into(ivUploadImg);
        }

        //修改时间模式
        if (model.getTime_type() == 1) {
            time_type = 1;
            tvLiveTimeModel.setText(R.string.fixed_time);

            ll_time.setVisibility(View.VISIBLE);
            rl_list.setVisibility(View.VISIBLE);

            ll_start_time_head.setVisibility(View.GONE);
            llLiveStartTime.setVisibility(View.GONE);
            ll_end_time_head.setVisibility(View.GONE);
            llLiveEndTime.setVisibility(View.GONE);

            // A stored list such as "A,B," splits into rows "A" and "B", and a placeholder row is
            // added after them; addData appends to a grid that is empty in edit mode.
            String times = model.getFixed_time();
            if (StringUtil.isNotEmpty(times)) {
                String[] tms = times.split(",");

                List<AddLiveBean> list = new ArrayList<>();

                for (int i = 0; i < tms.length; i++) {
                    AddLiveBean liveBean = new AddLiveBean();
                    liveBean.content = tms[i];
                    list.add(liveBean);
                }

                AddLiveBean liveBean = new AddLiveBean();
                liveBean.content = "";

                list.add(liveBean);

                addLiveAdapter.addData(list);
            }


        } else {
            time_type = 2;
            tvLiveTimeModel.setText(getString(R.string.random_time));
            ll_start_time_head.setVisibility(View.VISIBLE);
            llLiveStartTime.setVisibility(View.VISIBLE);
            ll_end_time_head.setVisibility(View.VISIBLE);
            llLiveEndTime.setVisibility(View.VISIBLE);

            ll_time.setVisibility(View.GONE);
            rl_list.setVisibility(View.GONE);


            if (StringUtils.isNotEmpty(model.getStart_time(), true)) {
                // The server sends timestamps, which TimeUtils.stampToDateTime2 turns into text;
                // that text is shown and later sent back by saveOrSubimit.
                start_time = String.valueOf(model.getStart_time());
                start_time = TimeUtils.stampToDateTime2(start_time);
                tvLiveHeadStartTime.setText(start_time);
            }
            //结束时间
            if (StringUtils.isNotEmpty(model.getEnd_time(), true)) {
                end_time = String.valueOf(model.getEnd_time());
                end_time = TimeUtils.stampToDateTime2(end_time);
                tvLiveHeadEndTime.setText(end_time);
            }

        }

        // The numeric flag becomes a string. A stream already on sale shows only the save button,
        // and saving keeps it on sale.
        is_sell = model.getIs_sell() + "";
        if (StringUtils.equals("1", is_sell)) {
            btnToSave.setVisibility(View.VISIBLE);
            btnToSubmit.setVisibility(View.GONE);
        } else {
            btnToSave.setVisibility(View.VISIBLE);
            btnToSubmit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Marks the entry whose title equals the current label as checked, which changes the shared
     * attrdata list in place, then opens the picker. A valid pick updates attr, attrName and the
     * price row.
     */
    private void showAttrDialog(List<LiveAttrModel.InfoBean> list) {
        if (list.size() < 1) {
            return;
        }

        String str = tvLiveAttr.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(str, list.get(i).getTitle())) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }

        new LiveAttrSelectDialog(this, list, new LiveAttrSelectDialog.OnCallBack() {
            @Override
            public void callBack(int posi, String name, String id) {
                // A callback for position 0, or with an empty id, changes nothing.
                if (posi == 0) {
                } else {
                    if (StringUtils.isEmpty(id)) {
                        return;
                    }
                    attrName = name;
                    attr = id;

                    tvLiveAttr.setText(attrName);

                    // Each branch sets the visibility of the price rows and clears the shared
                    // input, so a price left in it is not read as a password after the attribute
                    // changes.
                    if (StringUtils.equals(getString(R.string.paid), attrName)) {
                        llPriceHead.setVisibility(View.VISIBLE);
                        llLivePrice.setVisibility(View.VISIBLE);
                        tvPriceHead.setText(R.string.goods_price);
                        //填付费
                        tvLivePrice.setText("");
                        tvLivePrice.setHint(R.string.input_price);
                    } else if (StringUtils.equals(getString(R.string.free), attrName)) {
                        llPriceHead.setVisibility(View.GONE);
                        llLivePrice.setVisibility(View.GONE);

                        //免费

                    } else if (StringUtils.equals(getString(R.string.goods_sttr_vip), attrName)) {
                        llPriceHead.setVisibility(View.VISIBLE);
                        llLivePrice.setVisibility(View.VISIBLE);
                        tvPriceHead.setText(R.string.goods_price);
                        //填付费
                        tvLivePrice.setText("");
                        tvLivePrice.setHint(R.string.input_price);
                    } else if (StringUtils.equals(getString(R.string.watch_live_stream_by_psw), attrName)) {
                        llPriceHead.setVisibility(View.VISIBLE);
                        llLivePrice.setVisibility(View.VISIBLE);
                        tvPriceHead.setText(R.string.set_psw);
                        //填密码
                        tvLivePrice.setText("");
                        tvLivePrice.setHint(R.string.input_psw_at_length_six);

                    } else if (StringUtils.equals(getString(R.string.buy_vip_course), attrName)) {
                        llPriceHead.setVisibility(View.GONE);
                        llLivePrice.setVisibility(View.GONE);
                        //会员

                    }
                }
            }
        }).show();
    }

    /**
     * Same check-and-pick flow as showAttrDialog, keyed on category names; a valid pick sets
     * class_id, which saveOrSubimit requires.
     */
    private void showTabDialog(List<TabSortModel.InfoBean> list) {
        if (list.size() < 1) {
            return;
        }

        String str = tvLiveHeadSort.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(str, list.get(i).getClass_name())) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        new LiveTabSelectDialog(this, list, new LiveTabSelectDialog.OnCallBack() {
            @Override
            public void callBack(int posi, String name, String id) {
                if (posi == 0) {
                } else {
                    if (StringUtils.isEmpty(id)) {
                        return;
                    }
                    class_id = id;
                    className = name;
                    tvLiveHeadSort.setText(className);
                }
            }
        }).show();
    }

    /**
     * Marks the current mode in the list and opens the mode picker; a pick switches the visible
     * rows and sets time_type to the picked id.
     */
    private void showTimeModelDialog(List<TabSortModel.InfoBean> list) {
        if (list.size() < 1) {
            return;
        }

        String str = tvLiveTimeModel.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(str, list.get(i).getClass_name())) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        new TimeModelSelectDialog(this, list, new TimeModelSelectDialog.OnCallBack() {
            @Override
            public void callBack(int posi, String name, int id) {
                if (StringUtil.isEmpty(name)) {
                    return;
                }
                if (posi == 0) {
                } else {
                    if (id == 1) {
                        //固定时间
                        ll_time.setVisibility(View.VISIBLE);
                        // Picking fixed time replaces the grid with a single placeholder, which
                        // drops every time entered earlier.
                        rl_list.setVisibility(View.VISIBLE);
                        llLiveEndTime.setVisibility(View.GONE);
                        ll_start_time_head.setVisibility(View.GONE);
                        llLiveStartTime.setVisibility(View.GONE);
                        ll_end_time_head.setVisibility(View.GONE);

                        AddLiveBean liveBean = new AddLiveBean();
                        liveBean.content = "";

                        List<AddLiveBean> list = new ArrayList<>();

                        list.add(liveBean);

                        addLiveAdapter.replaceData(list);

                    } else {
                        //随机时间
                        llLiveEndTime.setVisibility(View.VISIBLE);
                        ll_start_time_head.setVisibility(View.VISIBLE);
                        llLiveStartTime.setVisibility(View.VISIBLE);
                        ll_end_time_head.setVisibility(View.VISIBLE);

                        // Picking random time only hides the grid; its rows stay in the adapter
                        // but are not read while time_type is not 1.
                        ll_time.setVisibility(View.GONE);
                        rl_list.setVisibility(View.GONE);
                    }
                    // The picked id is 1 or 2, as set where onViewClicked builds the list.
                    time_type = id;
                    tvLiveTimeModel.setText(name);
                }
            }
        }).show();
    }

    /**
     * Same check-and-pick flow for schools; a pick only sets schoolName and the label, and
     * schoolName is not passed to submitLiveData.
     */
    private void showSchDialog(List<SchoolListModel.InfoBean> list) {
        if (list.size() < 1) {
            return;
        }

        String str = tvLiveSchool.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(str, list.get(i).getSchool_name())) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        new LiveSchoolSelectDialog(this, list, new LiveSchoolSelectDialog.OnCallBack() {
            @Override
            public void callBack(int posi, String name, String id) {
                if (posi == 0) {
                } else {
                    if (StringUtils.isEmpty(id)) {
                        return;
                    }
                    schoolName = name;
                    tvLiveSchool.setText(schoolName);
                }
            }
        }).show();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch so iGetTime later writes to the row that was tapped.
        posi = position;
        switch (view.getId()) {
            case R.id.rl_delete:
                // Removes the tapped row from the adapter.
                addLiveAdapter.remove(position);
                break;
            case R.id.rl_item:
                // A tap on the last row, the placeholder, adds a new empty row while the size is
                // at most maxSize.
                if (position == addLiveAdapter.getData().size() - 1 && addLiveAdapter.getData().size() <= maxSize) {
                    AddLiveBean liveBean = new AddLiveBean();
                    liveBean.content = "";

                    List<AddLiveBean> list = new ArrayList<>();

                    list.add(liveBean);

                    addLiveAdapter.addData(list);

                    addLiveAdapter.notifyDataSetChanged();

                } else if (position == addLiveAdapter.getData().size() - 1) {
                    ToastUtils.showToastShort(R.string.you_can_chance_five_at_most);
                } else {
                    // Any other row opens the time popup; the chosen time comes back through
                    // iGetTime.
                    LiveTimePopupwindow liveTimePopupwindow = new LiveTimePopupwindow(this, iGetTime);
                    liveTimePopupwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * Writes the chosen time into the row recorded in posi and redraws only that row.
     */
    private LiveTimePopupwindow.IGetTime iGetTime = new LiveTimePopupwindow.IGetTime() {
        @Override
        public void getTime(String time) {
            addLiveAdapter.getData().get(posi).content = time;
            addLiveAdapter.notifyItemChanged(posi);

        }
    };

}
