/*
 * Keeps exactly one fragment from a fixed list visible in a single container and switches between
 * them by index, using one transaction per switch. A fragment is added the first time it is
 * selected and afterwards only hidden and shown, so each one keeps its view across switches.
 */
package com.bradelin.edu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 底部 tab 切换:同一时刻只显示 fragments 中一个,放在 fragmentContentId 容器里;创建时显示第 0 个
 */
public class FragmentTabAdapter {
    private FragmentActivity fragmentActivity;
    private List<Fragment> fragments;
    private int fragmentContentId;
    private OnTabChangeListener onTabChangeListener;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId) {
        this.fragmentActivity = fragmentActivity;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        // This runs before any listener can be registered, so the first selection is never
        // reported. With an empty list, nothing is shown.
        setCurrentFragment(0);
    }

    /**
     * 显示第 index 个 fragment,隐藏其他
     */
    public void setCurrentFragment(int index) {
        // An out-of-range index is ignored silently, and the listener is not called.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // The commit is asynchronous, so the listener below runs before the switch reaches the
        // screen. The state-loss variant avoids an exception after onSaveInstanceState.
        ft.commitAllowingStateLoss();
        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void OnTabChanged(int index);
    }
}
