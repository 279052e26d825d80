/*
 * Shows a language list: onCreateNew puts a LanguageAdapter over mData into the RecyclerView with
 * a vertical LinearLayoutManager and hands the adapter this activity, and the return button
 * finishes the screen. getInitData loads nothing, so the list is filled only by the adapter or
 * other code.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LanguageAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageSetActivity extends BaseActivity {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;

    /**
     * Starts empty and is given to the adapter when it is built.
     */
    private List<LanguageModel> mData = new ArrayList<>();
    private LanguageAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_language_set;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageAdapter(mData);
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);


    }

    @Override
    public void getInitData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler to this activity's views after
        // the superclass onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    @RequiresApi(api = 17)
    protected void attachBaseContext(Context newBase) {
        // Passes the context through unchanged.
        super.attachBaseContext(newBase);
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        // tv_right_more is routed here too but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }
}
