/*
 * Shows a bottom sheet for a live room's anchor with three rows. Each row opens a
 * LiveAnchorHandleListDialog for the same room_id, with the list kind "black", "manage" or
 * "forbidden". newInstance stores room_id in the arguments, and onCreate reads it back and sets
 * the bottom style. onCreateView then inflates the layout and wires the rows, and onStart
 * stretches the window across the bottom of the screen. The host must be a BaseActivity, because
 * its support fragment manager shows every child dialog.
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
import android.widget.LinearLayout;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.live.model.event.HnLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播管理员列表弹框
 */
public class AnchorHandleDialog extends DialogFragment {
        private static final String TAG = "AnchorHandleDialog";
        /**
         * Cast from getActivity in onCreate. A host that is not a BaseActivity fails there with a
         * ClassCastException.
         */
        private BaseActivity mActivity;
        private View view;
        private View mViewDis;
        private String room_id;
        private LinearLayout llLiveManagerList;
        private LinearLayout llLiveForbitList;
        private LinearLayout liveBlackList;
        /**
         * Holds only the list dialog opened last. Each row click builds a new instance and
         * overwrites this reference.
         */
        private LiveAnchorHandleListDialog mLiveAnchorHandleListDialog;

    /**
     * room_id goes through the arguments Bundle rather than a constructor, so it is restored when
     * Android re-creates the fragment with its no-argument constructor.
     */
    public static AnchorHandleDialog newInstance( String room_id) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        AnchorHandleDialog fragment = new AnchorHandleDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // setStyle has to run here, before DialogFragment creates the dialog, or the title-less
        // bottom style would not take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields "" instead of null. With no arguments at all, room_id stays
            // null.
            room_id = arguments.getString("room_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_live_anchor_handle, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, where DialogFragment shows its dialog, so the width, height
        // and gravity set below act on the showing window.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 设置高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    private void initView(View view) {
                llLiveManagerList=view.findViewById(R.id.ll_live_manager_list);
                llLiveForbitList=view.findViewById(R.id.ll_live_forbit_list);
                liveBlackList=view.findViewById(R.id.live_black_list);
                mViewDis=view.findViewById(R.id.mViewDis);
                // Any touch on the dismiss area closes the dialog on its first event. Returning
                // false leaves that event unconsumed.
                mViewDis.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        dismiss();
                        return false;
                    }
                });

                liveBlackList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                // The kind string is also used as the fragment tag in the
                                // activity's fragment manager.
                                mLiveAnchorHandleListDialog = LiveAnchorHandleListDialog.newInstance(room_id,"black");
                                mLiveAnchorHandleListDialog.show(mActivity.getSupportFragmentManager(),"black");

                    }
                });

                llLiveManagerList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                mLiveAnchorHandleListDialog = LiveAnchorHandleListDialog.newInstance(room_id,"manage");
                                mLiveAnchorHandleListDialog.show(mActivity.getSupportFragmentManager(),"manage");

                    }
                });

                llLiveForbitList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                mLiveAnchorHandleListDialog = LiveAnchorHandleListDialog.newInstance(room_id,"forbidden");
                                mLiveAnchorHandleListDialog.show(mActivity.getSupportFragmentManager(),"forbidden");

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
    }


}
