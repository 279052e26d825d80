/*
 * Shows one school's details. It reads the school id and name from the launching Intent and titles
 * the screen with the name. It then requests the school's info (introduction, display name, detail
 * image) and its profession list, filling a text view, an image and a RecyclerView.
 * getSchoolDetails creates the shared RequestClient, so it has to run before getPerfession, and
 * getInitData calls them in that order. Tapping the image opens one of two enrollment screens
 * chosen by the school id, and the return bar finishes the activity.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SchoolProfessionalListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.SchoolInfoBean;
import com.bradelin.edu.ui.bean.SchoolPerfessionListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.ExpandTextView;
import com.bradelin.edu.views.FrescoImageView;

public class SchoolDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_introduce)
    ExpandTextView tv_introduce;
    @BindView(R.id.tv_schoolName)
    TextView tv_schoolName;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.iv_icon)
    FrescoImageView ivIcon;
    @BindView(R.id.iv_image)
    FrescoImageView ivImage;
    private SchoolProfessionalListAdapter mAdapter;
    private RequestClient mRequestClient;
    /**
     * page and per_page go to the request as strings and are never changed here, so the profession
     * list is always fetched as one page of up to 100 entries.
     */
    private int page=1;
    private int per_page=100;
    /**
     * Replaced in onCreateNew by the Intent extras; getStringExtra returns null when an extra is
     * missing.
     */
    private String schoolId="";
    private String schoolName="";

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        schoolId = getIntent().getStringExtra("school_id");
        schoolName = getIntent().getStringExtra("school_name");
        tvMainTitle.setText(schoolName);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list's scrolling is left to its parent layout instead of
        // the RecyclerView itself.
        rc_list.setNestedScrollingEnabled(false);
        mAdapter = new SchoolProfessionalListAdapter();
        mAdapter.setActivity(this);
        // Attaches the adapter to rc_list, so later replaceData calls change the rows shown.
        mAdapter.bindToRecyclerView(rc_list);
    }

    @Override
    public void getInitData() {
        // Has to come first: it creates mRequestClient on demand, and getPerfession uses that
        // field without a null check.
        getSchoolDetails();
        // Professions are requested only when StringUtils reports the id as non-empty; school info
        // is requested either way.
        if (StringUtils.isNotEmpty(schoolId, true)) {
            getPerfession(schoolId);
        }

    }

    /**
     * Asks for page `page` of `per_page` professions for the given school. The list is hidden when
     * the reply's info is null or empty and shown otherwise. The info then replaces any rows the
     * adapter already holds.
     */
    private void getPerfession(String id) {
        mRequestClient.searchPerfessionOfSchool(String.valueOf(page), String.valueOf(per_page), id).subscribe(
                new ProgressSubscriber<SchoolPerfessionListModel>(this,false) {
                    @Override
                    public void onNext(SchoolPerfessionListModel response) {
                        if (response.getInfo() == null || response.getInfo().size() <= 0) {
                            rc_list.setVisibility(View.GONE);
                        } else {
                            rc_list.setVisibility(View.VISIBLE);
                        }
                        mAdapter.replaceData(response.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only ProgressSubscriber's default handling, so the list keeps
                        // whatever visibility and rows it had.
                        super.onError(e);
                    }
                }
        );

    }
    private void getSchoolDetails() {
        // Created here on first use; getPerfession relies on this having run.
        if (mRequestClient == null) {
            mRequestClient=RequestClient.getInstance();
        }
        mRequestClient.getSchoolInfo(schoolId).subscribe(
                new ProgressSubscriber<SchoolInfoBean>(this, true) {
                    @Override
                    public void onNext(SchoolInfoBean response) {

                        String school_introduction = response.getSchool_introduction();
                        tv_introduce.setText(school_introduction);

                        // The label gets a fixed string resource. The server's school name goes to
                        // the title bar instead, replacing the Intent name set in onCreateNew.
                        tv_schoolName.setText(R.string.school_desc);
                        tvMainTitle.setText(response.getSchool_name());
                        // The image path from the reply is appended to a fixed base address to
                        // form the full URI.
                        ivIcon.setImageURI("http://api.edu.example/"+response.getDetail_img());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    
    
    
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; the @BindView fields are null until then.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_details;
    }

    /**
     * The return bar and the image both route here, and the branch is chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.ll_return, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.iv_image:
                // 跳转招生信息页
                String id="9";
                // When schoolId equals the literal "9", SchoolEnrollmentActivity opens; any other
                // id opens SchoolEnrollmentEcoActivity. Neither Intent carries extras.
                if (StringUtils.equals(id,schoolId)){
                    startActivity(new Intent(this, SchoolEnrollmentActivity.class));
                }else{
                    startActivity(new Intent(this, SchoolEnrollmentEcoActivity.class));
                }
                break;
        }
    }
}
