/*
 * Shows a bottom window with coin top-up options in a three-column grid and the user's current
 * coin balance. onCreateNew sizes the window and connects LiveCoinListAdapter to mData. It then
 * sends two separate requests: getCoinList refills mData and notifies the adapter, and
 * getUserMoney updates the balance label and the value stored through EduApplication.setmCoin. A
 * touch outside the window or on the close area finishes the activity.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LiveCoinListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.edu.ui.bean.TopupMoneyModel;
import com.bradelin.edu.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PayDialogActivity extends BaseActivity {

    @BindView(R.id.iv_pay_coin)
    ImageView ivPayCoin;
    @BindView(R.id.tv_my_coin)
    TextView tvMyCoin;
    @BindView(R.id.iv_gift_pay_close)
    ImageView ivGiftPayClose;
    @BindView(R.id.ll_gift_pay_close)
    LinearLayout llGiftPayClose;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_view_Bottom)
    LinearLayout llViewBottom;
    private LiveCoinListAdapter liveCoinListAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private List<TopupMoneyModel.ListBean> mData = new ArrayList<>();

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Lets a touch outside the shrunken window close the activity.
        setFinishOnTouchOutside(true);
        ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        Window screenWindow = getWindow();
        // 窗体置于底部，宽度占满屏幕，高度为屏幕的40%
        screenWindow.setGravity(Gravity.BOTTOM);
        screenWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = screenWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a screen 1920 pixels tall gives a window height of 768 pixels.
        params.height = (int) (screenHeight * 0.4);
        screenWindow.setAttributes(params);

        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        liveCoinListAdapter = new LiveCoinListAdapter(mData);
        mRecycler.setAdapter(liveCoinListAdapter);
        liveCoinListAdapter.setActivity(this);
        // The two requests do not depend on each other and may complete in either order.
        getLivePayList();

        getLiveGiftCoin();
        llGiftPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_dialog;
    }

    @Override
    public void getInitData() {

    }

    private void getLivePayList() {
        RequestClient.getInstance().getCoinList()
                .subscribe(new ProgressSubscriber<TopupMoneyModel>(PayDialogActivity.this, false) {
                    @Override
                    public void onNext(TopupMoneyModel topupMoneyModel) {
                        // An empty list leaves the current items in place instead of clearing the
                        // grid.
                        if (topupMoneyModel.getList().size() > 0) {
                            // The list is cleared before adding, so a repeated load does not
                            // duplicate entries.
                            mData.clear();
                            mData.addAll(topupMoneyModel.getList());
                            liveCoinListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private void getLiveGiftCoin(){
        RequestClient.getInstance().getUserMoney()
                .subscribe(new ProgressSubscriber<MyMoneyModel>(PayDialogActivity.this, false) {
                    @Override
                    public void onNext(MyMoneyModel myMoneyModel) {
                        // Only a null model is skipped, and in that case the shown balance stays
                        // unchanged.
                        if (null!=myMoneyModel){
                            int uton=myMoneyModel.getInfo().getUton();
                            // The balance is stored in the application as well as shown, so code
                            // that reads it there gets the new value.
                            EduApplication.setmCoin(uton);
                            tvMyCoin.setText(String.valueOf(uton));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
