/*
 * Shows a bottom popup with week, hour and minute wheels for picking a weekly time, and hands the
 * result to an IGetTime callback. The wheel data comes from DatePickerHelper, and each wheel
 * starts on the current value from getToady. Every wheel change calls onChanged, which rebuilds
 * the time string from all three wheels. tv_confirm passes that string to the callback and closes
 * the popup, and dismiss undoes the window dim set in the constructor.
 */
package com.bradelin.edu.ui.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.DatePickerHelper;
import com.bradelin.edu.widget.picker.date_picker.genview.GenWheelText;
import com.bradelin.edu.widget.picker.date_picker.genview.WheelGeneralAdapter;
import com.bradelin.edu.widget.picker.date_picker.view.OnWheelChangedListener;
import com.bradelin.edu.widget.picker.date_picker.view.OnWheelScrollListener;
import com.bradelin.edu.widget.picker.date_picker.view.WheelView;

public class LiveTimePopupwindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {

    private Activity mActivity;

    /**
     * The callback may be null; onClick checks it before calling it.
     */
    public LiveTimePopupwindow(Activity mActivity, IGetTime iGetTime) {
        this.mActivity = mActivity;
        this.iGetTime = iGetTime;
        backgroundAlpha(0.5f, this.mActivity);
        liveTimePopupwindow();
    }

    /**
     * Turns a number of up to five digits into Chinese numeral text by recursion, using GetCH for
     * single digits; numbers with more digits give an empty string. Two-digit numbers starting
     * with 1 drop the leading digit, so 12 gives 十 followed by GetCH(2), while 25 gives GetCH(2),
     * then 十, then GetCH(5). GetCH covers only 0 to 6, so other digits add nothing.
     */
    public static String ToCH(int intInput) {
        String si = String.valueOf(intInput);
        String sd = "";
        if (si.length() == 1)       // 个
        {
            sd = GetCH(intInput);
            return sd;
        } else if (si.length() == 2)  // 十
        {
            if (si.substring(0, 1).equals("1"))
                sd = sd + "十"; else sd = GetCH(intInput / 10) + "十";
            if (intInput % 10 != 0)
                sd += ToCH(intInput % 10);
        } else if (si.length() == 3) // 百
        {
            sd = GetCH(intInput / 100) + "百";
            // Only the 零 append is under the if; the recursive append that follows on the same
            // line runs for every value. For 105 the remainder 5 has one digit, so 零 is added and
            // then ToCH(5). For 120 the remainder 20 has two digits, so only ToCH(20) is added.
            if (String.valueOf(intInput % 100).length() < 2)
                sd += "零"; sd += ToCH(intInput % 100);
        } else if (si.length() == 4)  // 千
        {
            sd = GetCH(intInput / 1000) + "千";
            if (String.valueOf(intInput % 1000).length() < 3)
                sd += "零"; sd += ToCH(intInput % 1000);
        } else if (si.length() == 5)  // 万
        {
            sd = GetCH(intInput / 10000) + "萬";
            if (String.valueOf(intInput % 10000).length() < 4)
                sd += "零"; sd += ToCH(intInput % 10000);
        }
        return sd;
    }

    /**
     * Maps each input from 0 to 6 to a single character, and 0 gets a different character from the
     * counting digits. Any other input returns the empty string.
     */
    private static String GetCH(int input) {
        String d = "";
        switch (input) {
            case 1:
                d = "一";
                break;
            case 2:
                d = "二";
                break;
            case 3:
                d = "三";
                break;
            case 4:
                d = "四";
                break;
            case 5:
                d = "五";
                break;
            case 6:
                d = "六";
                break;
            case 0:
                d = "日";
                break;
        }
        return d;
    }

    private IGetTime iGetTime;

    /**
     * Receives the formatted time string when the user confirms.
     */
    public interface IGetTime {
        void getTime(String time);
    }


    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        // Sets the activity window's alpha. FLAG_DIM_BEHIND is cleared only for exactly 1 and
        // added for any other value.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 复写关闭事件
     */
    @Override
    public void dismiss() {
        // Restores the activity window after both cancel and confirm, since both go through
        // dismiss.
        super.dismiss();
        backgroundAlpha(1, mActivity);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void liveTimePopupwindow() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_live_time, null);
        LinearLayout ll_return = (LinearLayout) view.findViewById(R.id.ll_return);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ll_return.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        weekView = (WheelView) view.findViewById(R.id.week);
        minuteView = (WheelView) view.findViewById(R.id.minute);
        hourView = (WheelView) view.findViewById(R.id.hour);
        // These arrays are kept in fields because onChanged looks up the selected values in them
        // by index.
        datePicker = new DatePickerHelper();
        hourArr = datePicker.genHour();
        minutArr = datePicker.genMinut();
        weekArr = datePicker.getWeek();

        // Adapters and listeners are attached before the setCurrentItem calls below, and all three
        // wheels are made cyclic.
        setWheelListener(hourView, hourArr, true);
        setWheelListener(minuteView, minutArr, true);
        setWheelListener(weekView, weekArr, true);

        hourView.setCurrentItem(datePicker.findIndextByValue(datePicker.getToady(DatePickerHelper.Type.HOUR), hourArr));
        minuteView.setCurrentItem(datePicker.findIndextByValue(datePicker.getToady(DatePickerHelper.Type.MINUTE), minutArr));
        // The week value is turned into a String because weekArr holds strings, while the hour and
        // minute arrays hold Integers.
        weekView.setCurrentItem(datePicker.findIndextByValue(datePicker.getToady(DatePickerHelper.Type.WEEK) + "", weekArr));
        // 设置PopupWindow的视图内容
        setContentView(view);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置点击外部可隐藏
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        final LiveTimePopupwindow popupwindow = this;
        // A touch released above pop_layout's top edge closes the popup. Every touch on the root
        // view is consumed.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupwindow.dismiss();
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                dismiss();
                break;
            // Passes the last string built by onChanged to the callback, then closes.
            case R.id.tv_confirm:
                if (iGetTime != null)
                    iGetTime.getTime(time);
                dismiss();
                break;
        }
    }

    private String[] weekArr;

    private WheelView weekView;
    private WheelView minuteView;
    private WheelView hourView;
    private DatePickerHelper datePicker;
    private Integer[] minutArr;
    private Integer[] hourArr;
    /**
     * Empty until onChanged first builds a value; this is what confirm hands to the callback.
     */
    private String time = "";


    /**
     * Pads to two digits: 5 gives 05, and 12 stays 12.
     */
    private String setTime(int i) {
        return i < 10 ? "0" + i : i + "";
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Rebuilt from all three wheels whichever one fired, so the string always covers the full
        // current selection.
        int hour = hourArr[hourView.getCurrentItem()];
        int minute = minutArr[minuteView.getCurrentItem()];
        int week = minutArr[weekView.getCurrentItem()];

        // The minute is padded but the hour is not, so hour 9 and minute 5 end in 9:05. The text
        // starts with the every_week string resource, followed by ToCH of the week value.
        time = mActivity.getString(R.string.every_week) + ToCH(week) + " " + hour + ":" + setTime(minute);
    }

    /**
     * items must have at least one element, since items[0] decides the type. Integer arrays are
     * turned into display strings through convertData; any other array goes to the adapter
     * unchanged. This popup is the change and scroll listener for every wheel.
     */
    protected void setWheelListener(WheelView wheelView, Object[] items, boolean current) {

        GenWheelText gwt = new GenWheelText(mActivity.getResources().getColor(R.color.color6d6d6d));
        WheelGeneralAdapter adapter = new WheelGeneralAdapter(mActivity, gwt);
        if (items[0] instanceof Integer) {
            adapter.setData(convertData(wheelView, (Integer[]) items));
        } else {
            adapter.setData(items);
        }

        wheelView.setSelectTextColor(mActivity.getResources().getColor(R.color.color_999999), mActivity.getResources().getColor(R.color.color_333333), 20);
        wheelView.setCyclic(current);
        wheelView.setViewAdapter(adapter);
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
    }

    /**
     * Only the hour and minute wheels are converted, both with an empty suffix; any other wheel
     * gets an empty array.
     */
    protected String[] convertData(WheelView wheelView, Integer[] integer) {
        String[] values = new String[0];
        if (wheelView == hourView) { // hours
            values = datePicker.getDisplayValue(integer, "");
        } else if (wheelView == minuteView) {
            values = datePicker.getDisplayValue(integer, "");
        }
        return values;
    }


}
