/*
 * Hosts DateCheckFragment and reacts to two EventBusBean types: UPDATE_LIVE_DATE_TITLE stores and
 * shows the chosen date, and SWITCH_LIVE_DATE_AND_TIME returns it under "msg" with RESULT_OK and
 * closes the page. The bus is registered in onCreateNew and unregistered in onDestroy.
 */
package com.bradelin.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.fragment.other.DateCheckFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择直播日期:点选日期后把日期(msg)返回给上一页
 */
public class CalenderSelecteActivity extends BaseActivity {

    private TextView tvDate;
    /**
     * Starts empty, so a confirm event that arrives before any date update returns an empty
     * string.
     */
    private String mDate = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_calender_select;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvDate = (TextView) findViewById(R.id.tv_calender_date);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_calender, DateCheckFragment.newInstance("", "")).commit();
    }

    @Override
    public void getInitData() {
    }

    @Subscribe
    public void onEventBusCallBack(EventBusBean event) {
        if (event == null) return;
        switch (event.getType()) {
            case "UPDATE_LIVE_DATE_TITLE":
                // The cast assumes the event carries a String; any other object type throws
                // ClassCastException here.
                mDate = (String) event.getObj();
                tvDate.setText(mDate);
                break;
            case "SWITCH_LIVE_DATE_AND_TIME":
                setResult(RESULT_OK, new Intent().putExtra("msg", mDate));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
