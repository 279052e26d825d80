/*
 * Fragment base for screens that set their own status bar. It inflates and binds the layout, runs
 * initView and then initData, and applies initImmersionBar again once the host activity is created
 * and whenever the fragment is shown after being hidden. It also has its own login-gated
 * navigation, which reads the TOKEN preference directly instead of going through a host activity.
 */
package com.bradelin.edu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;

import butterknife.ButterKnife;

/**
 * 沉浸式状态栏的 Fragment 基类(首页各 tab):创建视图及重新显示时调用 initImmersionBar。
 */
public abstract class BaseImmersiveFragment extends Fragment {

    protected Context context;

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    /** 用 com.gyf.barlibrary.ImmersionBar 设置状态栏 */
    public abstract void initImmersionBar();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the host's onCreate, so the activity window exists for the status bar
        // calls.
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched back with show() gets no other lifecycle callback, so the status bar
        // is applied again here.
        if (!hidden) initImmersionBar();
    }

    public void JugeAndOpenActivity(Class<?> cls) {
        JugeAndOpenActivity(cls, null);
    }

    /** 已登录(有 TOKEN)时打开目标页面,否则打开登录页 */
    public void JugeAndOpenActivity(Class<?> cls, Bundle bundle) {
        boolean login = !StringUtils.isEmpty(PrefUtils.getString("TOKEN", ""));
        // When logged out, LoginActivity opens instead of the target and the bundle is dropped.
        Intent intent = new Intent(context, login ? cls : LoginActivity.class);
        if (login && bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
