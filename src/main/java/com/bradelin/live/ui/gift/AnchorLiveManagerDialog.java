/*
 * Shows the anchor's bottom-sheet menu for a live room, with two rows: a manage row that opens
 * AnchorHandleDialog for the same room_id, and a share row that opens LiveShareDialog. room_id
 * travels from newInstance through the arguments into onCreate. initView then builds the share
 * link, title and text before wiring the rows, so both rows depend on onCreate having run first.
 * onStart pins the window full width at the bottom of the screen, and EventBus registration lasts
 * from onCreate to onDestroy.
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
 * 主播管理列表弹框
 */
public class AnchorLiveManagerDialog extends DialogFragment {
    private static final String TAG = "AnchorLiveManagerDialog";
    private BaseActivity mActivity;
    private View view;
    private String room_id;
    private LinearLayout llShare;
    private View mViewDis;
    private LinearLayout llManager;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    private LiveShareDialog mLiveShareDialog;
    /**
     * Each tap on the manage row replaces this with a fresh AnchorHandleDialog shown under the tag
     * "manage".
     */
    private AnchorHandleDialog mAnchorHandleDialog;

    public static AnchorLiveManagerDialog newInstance( String room_id) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        AnchorLiveManagerDialog fragment = new AnchorLiveManagerDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The style is set before the dialog exists, which DialogFragment requires for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives "". With no arguments at all, room_id stays null, and the string
            // concatenation in initView would then put the text null into the share link.
            room_id = arguments.getString("room_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_live_anchor_manager, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 设置高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    private void initView(View view) {
                // Built here because getString needs the fragment attached to its activity, and
                // room_id is only known after onCreate. room_id is appended as the value of the id
                // query parameter.
                shareUrl="http://live-share.example/live/?id="+room_id;
                shareTitle=getString(R.string.uton_share_title);
                shareContent=getString(R.string.uton_share_content);
                llShare=view.findViewById(R.id.ll_share);
                llManager=view.findViewById(R.id.ll_manage);
                mViewDis=view.findViewById(R.id.mViewDis);
                // Touching the dismiss area closes the menu on the first event. Returning false
                // does not consume that event.
                mViewDis.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        dismiss();
                        return false;
                    }
                });

        llManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new handle dialog is built on every tap, always for this menu's room_id.
                mAnchorHandleDialog = AnchorHandleDialog.newInstance(room_id);
                mAnchorHandleDialog.show(mActivity.getSupportFragmentManager(),"manage");
            }
        });

               llShare.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                                mLiveShareDialog = LiveShareDialog.newInstance(room_id,shareUrl,shareTitle,shareContent,"");
                                mLiveShareDialog.show(mActivity.getSupportFragmentManager(),"share");

                   }
               });
    }


    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no event is delivered to this fragment during
        // its teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
