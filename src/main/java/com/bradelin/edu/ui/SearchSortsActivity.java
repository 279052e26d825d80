/*
 * Search entry screen: the user picks a content category with radio buttons, types a keyword and
 * submits, and a non-empty result opens the list screen for that category. The radio listener
 * stores a searchType code in a field; onViewClicked reads it to choose one of three presenter
 * requests, and each success callback reads it again to choose the destination activity and pass
 * on keyword, code and results. Because strKeyword and searchType are shared fields, the values
 * passed on are those current when the response arrives. page and pageSize stay at 1 and 20 here.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.ui.presenter.SearchDataPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.ClearEditText;

public class SearchSortsActivity extends BaseActivity implements ISearchDataView {

    /**
     * Last submitted keyword, read again by the success callbacks to pass on to the result screen.
     */
    private String strKeyword = "";
    @BindView(R.id.rb_search_book)
    RadioButton rbSearchBook;
    @BindView(R.id.rb_search_teacher)
    RadioButton rbSearchTeacher;
    @BindView(R.id.rb_search_video)
    RadioButton rbSearchVideo;
    @BindView(R.id.rb_search_audio)
    RadioButton rbSearchAudio;
    @BindView(R.id.rb_search_live)
    RadioButton rbSearchLive;
    @BindView(R.id.rb_school)
    RadioButton rb_school;

    /**
     * The default "2" is the code the book button sets.
     */
    private String searchType = "2";

    private SearchDataPresenter mSearchDataPresenter;


    @BindView(R.id.rg_search_tag)
    RadioGroup rgSearchTag;
    @BindView(R.id.et_search_keyword)
    ClearEditText etSearchKeyword;
    @BindView(R.id.btn_search_submit)
    Button btnSearchSubmit;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    private int page = 1;
    private int pageSize = 20 ;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_sorts;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowTitleBar(false);
        tvMainTitle.setText(R.string.search);
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);

        // Codes: book 2, video 1, live 3, audio 4, teacher 5, school 6; a checked id that matches
        // none keeps the previous code.
        rgSearchTag.setOnCheckedChangeListener((group, checkedId) -> {
            if (rbSearchBook.getId() == checkedId) {
                searchType = "2";
            } else if (rbSearchTeacher.getId() == checkedId) {
                searchType = "5";
            } else if (rbSearchVideo.getId() == checkedId) {
                searchType = "1";
            } else if (rbSearchAudio.getId() == checkedId) {
                searchType = "4";
            } else if (rbSearchLive.getId() == checkedId) {
                searchType = "3";

            } else if (rb_school.getId() == checkedId) {
                // 学校
                searchType = "6";
            }
        });

    }

    @Override
    public void getInitData() {

    }


    @OnClick({R.id.ll_return, R.id.btn_search_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_return:
                // Hides the soft keyboard tied to the keyword field before the screen closes.
                closeKeybord(SearchSortsActivity.this,etSearchKeyword);
                this.finish();
                break;
            case R.id.btn_search_submit:
                strKeyword = etSearchKeyword.getText().toString();
                // Live (3) uses the live search, teacher (5) and school (6) share the teacher
                // search with searchType passed through, and every other code runs the goods
                // search with an empty type string; the goods callback then uses searchType to
                // choose books, videos or audio.
                if (StringUtils.equals("3", searchType)) {
                    mSearchDataPresenter.onSearcLiveData(strKeyword, searchType,"3",String.valueOf(page),String.valueOf(pageSize));
                } else if (StringUtils.equals("5",searchType)||StringUtils.equals("6",searchType)) {
                    mSearchDataPresenter.onSearchTeachersData(strKeyword,searchType,"1",String.valueOf(page),String.valueOf(pageSize));
                }else{
                    mSearchDataPresenter.onSearchGoodsData(strKeyword,"","1",String.valueOf(page),String.valueOf(pageSize));
                }
                break;
        }
    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel model) {

        // Codes 2, 1 and 4 each open their own list screen with keyword, searchType and the whole
        // model under "bean"; any other code with a non-empty result opens nothing.
        if(model.getInfo().size()>0){
            if (StringUtils.equals("2", searchType)) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword",strKeyword);
                bundle.putString("searchType",searchType);
                bundle.putSerializable("bean",model);
                openActivity(SearchBookListActivity.class,bundle);
            } else if (StringUtils.equals("1", searchType)) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword",strKeyword);
                bundle.putString("searchType",searchType);
                bundle.putSerializable("bean",model);
                openActivity(SearchVideosListActivity.class,bundle);
            }else if (StringUtils.equals("4", searchType)) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword",strKeyword);
                bundle.putString("searchType",searchType);
                bundle.putSerializable("bean",model);
                openActivity(SearchAudioListActivity.class,bundle);
            }
        }else{
            ToastUtils.showToastShort(R.string.can_not_search_relative_content);
        }
    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel model) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel model) {

        // Unlike the other paths, this one passes the result count as the string "strNum" and not
        // the model itself.
        if(model!=null){
            Bundle bundle = new Bundle();
            bundle.putString("keyword",strKeyword);
            bundle.putString("searchType",searchType);
            bundle.putString("strNum",String.valueOf(model.getCount()));
            openActivity(SearchLivesListActivity.class,bundle);
        }else{
            ToastUtils.showToastShort(R.string.can_not_search_relative_content);
        }
    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel model) {
        // Teacher and school searches both end here; code 6 opens SearchSchoolActivity, which
        // reads the same "keyword", "searchType" and "bean" extras.
        if(model.getInfo().size()>0){
            Bundle bundle = new Bundle();
            bundle.putString("keyword", strKeyword);
            bundle.putString("searchType", searchType);
            bundle.putSerializable("bean", model);
            if(StringUtils.equals("6", searchType)) {
                openActivity(SearchSchoolActivity.class, bundle);
            }else{
                openActivity(SearchTeachersListActivity.class, bundle);
            }
        }else{
            ToastUtils.showToastShort(R.string.can_not_search_relative_content);
        }
    }

    @Override
    public void onSearchHotHistorySuccess(HotSearchBean bean) {

    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel model) {

    }

    public void closeKeybord(Context mContext, EditText mEditText) {
        // The edit text's window token tells the input method manager which window's keyboard to
        // hide; flag 0 passes no extra conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
