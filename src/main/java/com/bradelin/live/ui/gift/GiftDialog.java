/*
 * Shows the audience gift sheet pinned to the bottom of the screen: a paged gift list, the user's
 * coin balance and a button that opens PayDialogActivity. Gifts come from the list cached in
 * EduApplication, or from the server when that cache is null or empty, and a non-empty server
 * answer is cached for the next opening. The balance is fetched each time the view is created and
 * again on every EventBus event of type Send_Gift_reflesh_coin, which relies on the registration
 * made in onCreate and removed in onDestroy.
 */
package com.bradelin.live.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.live.util.HnLiveConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 观众送礼弹框:礼物分页列表和余额,点击赠送由 HnAudienceInfoFragment 接收广播后发送
 */
public class GiftDialog extends DialogFragment {
    /**
     * Gifts per page: a list of 20 gifts gives pages of 8, 8 and 4.
     */
    private static final int PAGE_SIZE = 8;//每页礼物数
    private BaseActivity mActivity;
    private TextView tvCoin;

    public static GiftDialog newInstance(String teacher_id, String product_id) {
        Bundle args = new Bundle();
        args.putString("teacher_id", teacher_id);
        args.putString("product_id", product_id);
        GiftDialog fragment = new GiftDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        // Cast without a check, so the host activity must be a BaseActivity; this context is used
        // for inflation, strings and both progress subscribers.
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = View.inflate(mActivity, R.layout.dialog_live_gift, null);
        tvCoin = (TextView) view.findViewById(R.id.tv_gift_coin);
        view.findViewById(R.id.tv_gift_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, PayDialogActivity.class));
            }
        });
        // A cached list skips the network; only a null or empty cache starts the server request,
        // whose answer pages the list when it arrives.
        List<GiftListModel.InfoBean> gifts = EduApplication.getInfoBean();
        if (gifts != null && gifts.size() > 0) {
            showGifts(gifts);
        } else {
            getGiftList();
        }
        getCoin();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 按每页 PAGE_SIZE 个分页显示
     */
    private void showGifts(List<GiftListModel.InfoBean> gifts) {
        List<List<GiftListModel.InfoBean>> pages = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i += PAGE_SIZE) {
            // Each page is copied into its own ArrayList rather than kept as a view over the
            // source list, and the last page takes whatever is left.
            pages.add(new ArrayList<>(gifts.subList(i, Math.min(i + PAGE_SIZE, gifts.size()))));
        }
        // State loss is allowed because the list may arrive from the network after the dialog's
        // state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_gift_content, new HnGiftPagerFragment(pages, true))
                .commitAllowingStateLoss();
    }

    private void getGiftList() {
        RequestClient.getInstance().getGiftList("1", "10")
                .subscribe(new ProgressSubscriber<GiftListModel>(mActivity, false) {
                    @Override
                    public void onNext(GiftListModel model) {
                        if (model.getInfo() != null && model.getInfo().size() > 0) {
                            EduApplication.setInfoBean(model.getInfo());
                            // The answer is cached even if the dialog has closed meanwhile, but it
                            // is shown only while the fragment is still attached.
                            if (isAdded()) showGifts(model.getInfo());
                        }
                    }
                });
    }

    /**
     * 刷新余额
     */
    private void getCoin() {
        RequestClient.getInstance().getUserMoney()
                .subscribe(new ProgressSubscriber<MyMoneyModel>(mActivity, false) {
                    @Override
                    public void onNext(MyMoneyModel model) {
                        if (model != null && model.getInfo() != null) {
                            // The balance is stored app-wide before the label changes; tvCoin is
                            // checked because an answer triggered by an event may come before
                            // onCreateView has set it.
                            EduApplication.setmCoin(model.getInfo().getUton());
                            if (tvCoin != null) tvCoin.setText(model.getInfo().getUton() + mActivity.getString(R.string.uton_coin));
                        }
                    }
                });
    }

    @Subscribe
    public void onEventBusCallBack(EventBusBean event) {
        // Only this event type refreshes the balance; every other EventBusBean type is ignored.
        if (event != null && HnLiveConstants.EventBus.Send_Gift_reflesh_coin.equals(event.getType())) {
            getCoin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
