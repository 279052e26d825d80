/*
 * Fragment base that inflates the subclass layout, binds views, and calls initView, initData and
 * then initEvent before returning the view. It keeps its host as a BaseActivity so that
 * login-gated navigation goes through the host.
 */
package com.bradelin.edu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类:布局 getContentViewId(),绑定 ButterKnife 后依次调用 initView、initData、initEvent。
 * 宿主须是 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected void initEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initView(inflater, container, savedInstanceState);
        initData();
        initEvent();
        return view;
    }

    public void JugeAndOpenActivity(Class<?> cls) {
        mActivity.JugeAndOpenActivity(cls);
    }
}
