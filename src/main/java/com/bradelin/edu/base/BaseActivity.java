/*
 * Base screen that puts every subclass layout inside a shared title-bar layout, registers itself
 * with AppManagerUtils for its lifetime, and then hands control to subclass hooks. onCreate runs
 * in a fixed order: register, inflate the base and child layouts, resolve duplicate title bars,
 * wire the default back click, bind views, set up the status bar, then call onCreateNew and
 * getInitData. It also offers navigation helpers, one of which routes to LoginActivity when no
 * TOKEN preference is stored.
 */
package com.bradelin.edu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.AppManagerUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 所有页面的基类:activity_base 提供标题栏,子类布局 getContentViewId() 填入 fl_base_content,
 * 绑定 ButterKnife 后依次调用 onCreateNew、getInitData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Simple name of the concrete subclass, so each screen logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected ImmersionBar mImmersionBar;

    public abstract int getContentViewId();

    public abstract void onCreateNew(Bundle savedInstanceState);

    public abstract void getInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the manager tracks only screens that are
        // still alive.
        AppManagerUtils.getInstance().addActivity(this);
        setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.fl_base_content);
        // With attachToRoot set to true, the child layout goes straight into fl_base_content, so
        // content.findViewById below searches only the subclass's views.
        getLayoutInflater().inflate(getContentViewId(), content, true);
        // 子类布局自带标题栏时去掉基类标题栏,同一 id 不出现两次
        for (int id : new int[]{R.id.ll_return, R.id.tv_main_title, R.id.tv_home_title, R.id.tv_right_more, R.id.ll_right_image}) {
            if (content.findViewById(id) != null) {
                // The base bar is removed from the hierarchy rather than hidden, so later
                // findViewById calls for these ids resolve to the subclass's own views.
                View bar = findViewById(R.id.ll_base_title);
                ((ViewGroup) bar.getParent()).removeView(bar);
                break;
            }
        }
        // 子类布局自带返回栏时隐藏基类标题栏,一页只有一个返回栏
        for (int id : new int[]{R.id.ll_back, R.id.tv_back, R.id.iv_back, R.id.ib_back, R.id.btn_back}) {
            if (content.findViewById(id) != null) {
                // This only hides the base bar; it stays in the hierarchy with its ids.
                setShowTitleBar(false);
                break;
            }
        }
        // 返回键默认关闭页面,子类绑定 ll_return 的点击时会覆盖它
        findViewById(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binding comes after both layouts are in place and duplicates are resolved, so @BindView
        // fields get the views that remain.
        ButterKnife.bind(this);
        // A subclass that returns false from isImmersionBarEnabled leaves mImmersionBar null, so
        // initImmersionBar must not run for it.
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
        // The subclass hooks run last, once views are bound and the status bar is set.
        onCreateNew(savedInstanceState);
        getInitData();
    }

    /** 是否使用沉浸式状态栏 */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public void initImmersionBar() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /** 显示/隐藏整个标题栏 */
    public void setShowTitleBar(boolean show) {
        View bar = findViewById(R.id.ll_base_title);
        // The bar is null after onCreate has removed it from the hierarchy; the call then does
        // nothing.
        if (bar != null) bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 显示/隐藏标题栏右侧文字 */
    public void setShowSubTitle(boolean show) {
        findViewById(R.id.tv_right_more).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /** 已登录(有 TOKEN)时打开目标页面,否则打开登录页 */
    public void JugeAndOpenActivity(Class<?> cls) {
        JugeAndOpenActivity(cls, null);
    }

    public void JugeAndOpenActivity(Class<?> cls, Bundle bundle) {
        // An empty or missing TOKEN counts as logged out, and in that case the bundle is not
        // passed to the login screen.
        if (StringUtils.isEmpty(PrefUtils.getString("TOKEN", ""))) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(cls, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManagerUtils.getInstance().removeActivity(this);
    }
}
