/*
 * Shows the audience room menu as a bottom sheet with a share entry and, for users the app marks
 * as managers, an entry to the room's forbidden list. Both entries open further dialogs on the
 * activity's fragment manager, passing the room_id read from the arguments in onCreate.
 */
package com.bradelin.live.ui.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.utils.StringUtils;

/**
 * 观众端管理弹框:分享;管理员可查看和解除禁言列表
 */
public class UserLiveManagerDialog extends DialogFragment {
    private BaseActivity mActivity;
    private String room_id;

    public static UserLiveManagerDialog newInstance(String room_id) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        UserLiveManagerDialog fragment = new UserLiveManagerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            // Missing arguments leave room_id null, while a Bundle without the key gives an empty
            // string; either value is passed on unchanged.
            room_id = getArguments().getString("room_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = View.inflate(mActivity, R.layout.dialog_live_anchor_manager, null);
        // Any touch on the mViewDis area closes the sheet; returning false leaves the event
        // unconsumed.
        view.findViewById(R.id.mViewDis).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        //只有管理员显示管理入口
        LiveHandlePermissionModel permission = BaseApplication.getLiveHandlePermissionModel();
        View llManage = view.findViewById(R.id.ll_manage);
        // Visible only when the app-wide permission model exists and its manager flag is exactly
        // "1"; a null model or any other value hides the entry.
        llManage.setVisibility(permission != null && StringUtils.equals("1", permission.getManager()) ? View.VISIBLE : View.GONE);
        llManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on the activity's fragment manager rather than this dialog's child
                // manager, so it does not depend on this sheet staying open.
                LiveAnchorHandleListDialog.newInstance(room_id, "forbidden").show(mActivity.getSupportFragmentManager(), "forbidden");
            }
        });
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built by appending room_id to a fixed base, with title and
                // text from string resources and an empty last argument.
                LiveShareDialog.newInstance(room_id, "http://share.live.example/app/?id=" + room_id, getString(R.string.uton_share_title),
                        getString(R.string.uton_share_content), "").show(mActivity.getSupportFragmentManager(), "share");
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Done in onStart, once the dialog window exists, to stretch it to full width, wrap its
        // height and pin it to the bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }
}
