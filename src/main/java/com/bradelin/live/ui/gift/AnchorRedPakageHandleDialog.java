/*
 * Shows a bottom-anchored menu for a live room with two red pakage actions and a cancel row.
 * newInstance stores the room id in the fragment arguments, and onCreate reads it back and
 * registers with EventBus. onCreateView inflates the layout and lets ButterKnife bind the views,
 * and onViewClicked passes the room id on to the send dialog or the record dialog. Bindings are
 * released in onDestroyView and the EventBus registration in onDestroy, so teardown mirrors setup.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.live.model.event.HnLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  开红包、红包记录 底部处理对话框
 */
public class AnchorRedPakageHandleDialog extends DialogFragment {

    @BindView(R.id.ll_send_red_pakage)
    LinearLayout llSendRedPakage;
    @BindView(R.id.ll_check_red_pakage_record)
    LinearLayout llCheckRedPakageRecord;
    @BindView(R.id.live_cancle)
    LinearLayout liveCancle;
    @BindView(R.id.mViewDis)
    View mViewDis;

    /**
     * Host activity, cast in onCreate; its support fragment manager shows the follow-up dialogs,
     * so the host must be a BaseActivity or the cast throws.
     */
    private BaseActivity mActivity;
    private static final String TAG = "AnchorHandleDialog";
    private View view;
    Unbinder unbinder;

    private String room_id;

    /**
     * Passing the id through arguments lets it survive the fragment being recreated, since
     * onCreate reads it back from the bundle.
     */
    public static AnchorRedPakageHandleDialog newInstance(String room_id) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        AnchorRedPakageHandleDialog fragment = new AnchorRedPakageHandleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key yields an empty id rather than null.
            room_id = bundle.getString("room_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_red_pakage_handle, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the touch unconsumed after the dismiss has been started.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in onCreate; skipping it would keep this
        // fragment reachable from the default bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {

    }

    @OnClick({R.id.ll_send_red_pakage, R.id.ll_check_red_pakage_record, R.id.live_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send_red_pakage:
                // The send dialog replaces this menu, so the menu dismisses itself after showing
                // it.
                AnchorSetRedPInfoDialog.newInstance(room_id).show(mActivity.getSupportFragmentManager(), "red_pakage");
                dismiss();
                break;
            case R.id.ll_check_red_pakage_record:
                // There is no dismiss here, so the menu stays open beneath the record list; the
                // "1" argument is passed through as given.
                AnchorRedPackageRecordListDialog.newInstance(room_id, "1").show(mActivity.getSupportFragmentManager(),"red_pakage");
                break;
            case R.id.live_cancle:
                dismiss();
                break;
        }
    }
}
