/*
 * Shows year, month, day, hour and minute wheels with a weekday label next to them. initView fills
 * the value arrays, gives each wheel an adapter and moves it to the current time. Every wheel
 * reports to onChanged, which rebuilds the day list when the year or month moves and then calls
 * updateTime. updateTime reads all five selections, sets the weekday label and posts the formatted
 * text on EventBus.
 */
package com.bradelin.edu.ui.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.utils.DatePickerHelper;
import com.bradelin.edu.widget.picker.date_picker.genview.GenWheelText;
import com.bradelin.edu.widget.picker.date_picker.genview.WheelGeneralAdapter;
import com.bradelin.edu.widget.picker.date_picker.view.OnWheelChangedListener;
import com.bradelin.edu.widget.picker.date_picker.view.WheelView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 年月日时分滚轮选择,星期随日期变化;每次滚动后以 "UPDATE_LIVE_DATE_TITLE" 发出所选时间
 */
public class TimeCheckFragment extends BaseFragment implements OnWheelChangedListener {

    @BindView(R.id.year)
    WheelView yearView;
    @BindView(R.id.month)
    WheelView monthView;
    @BindView(R.id.day)
    WheelView dayView;
    @BindView(R.id.week)
    TextView weekView;
    @BindView(R.id.hour)
    WheelView hourView;
    @BindView(R.id.minute)
    WheelView minuteView;

    private final DatePickerHelper datePicker = new DatePickerHelper();
    /**
     * Ten years starting at the current year, filled in initView; index 0 is this year.
     */
    private Integer[] yearArr = new Integer[10];
    private Integer[] monthArr = new Integer[12];
    /**
     * Day values for the selected month; rebuilt whenever the year or month changes, so its length
     * is 28 to 31.
     */
    private Integer[] dayArr;
    private Integer[] hourArr;
    private Integer[] minuteArr;
    private WheelGeneralAdapter dayAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_time_check;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < yearArr.length; i++) yearArr[i] = now.get(Calendar.YEAR) + i;
        for (int i = 0; i < monthArr.length; i++) monthArr[i] = i + 1;
        // Days are built for the current month, which matches year index 0 and the month position
        // set below.
        dayArr = days(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        hourArr = datePicker.genHour();
        minuteArr = datePicker.genMinut();
        setWheel(yearView, yearArr, getString(R.string.date_picker_year));
        setWheel(monthView, monthArr, getString(R.string.date_picker_month));
        dayAdapter = setWheel(dayView, dayArr, getString(R.string.date_picker_day));
        setWheel(hourView, hourArr, "");
        setWheel(minuteView, minuteArr, "");
        // Each index is taken from the calendar value itself: month is zero-based, day is minus
        // one, and hour and minute are used as is, so hourArr and minuteArr must start at 0.
        monthView.setCurrentItem(now.get(Calendar.MONTH));
        dayView.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        hourView.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteView.setCurrentItem(now.get(Calendar.MINUTE));
        updateTime();
    }

    @Override
    protected void initData() {

    }

    /**
     * Every wheel shares this fragment as its change listener, which is why onChanged compares
     * wheel references; only the day adapter's returned instance is kept.
     */
    private WheelGeneralAdapter setWheel(WheelView wheelView, Integer[] items, String unit) {
        WheelGeneralAdapter adapter = new WheelGeneralAdapter(getActivity(), new GenWheelText(getResources().getColor(R.color.color6d6d6d)));
        adapter.setData(datePicker.getDisplayValue(items, unit));
        wheelView.setSelectTextColor(getResources().getColor(R.color.color_999999), getResources().getColor(R.color.color_333333), 20);
        wheelView.setViewAdapter(adapter);
        wheelView.addChangingListener(this);
        return adapter;
    }

    private Integer[] days(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Day is set to 1 so today's day of month cannot roll the calendar into the next month;
        // February 2024 yields 29 entries.
        c.set(year, month - 1, 1);
        Integer[] arr = new Integer[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < arr.length; i++) arr[i] = i + 1;
        return arr;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == yearView || wheel == monthView) {
            // 月份天数变化时重建日滚轮,超出的日期落到月末
            dayArr = days(yearArr[yearView.getCurrentItem()], monthArr[monthView.getCurrentItem()]);
            dayAdapter.setData(datePicker.getDisplayValue(dayArr, getString(R.string.date_picker_day)));
            // Example: March 31 is index 30; switching to April leaves 30 entries, so the index
            // drops to 29, which is April 30.
            if (dayView.getCurrentItem() >= dayArr.length) {
                dayView.setCurrentItem(dayArr.length - 1);
            }
            // The adapter is set again after its data changes so the wheel uses the new day list.
            dayView.setViewAdapter(dayAdapter);
        }
        updateTime();
    }

    private void updateTime() {
        int year = yearArr[yearView.getCurrentItem()];
        int month = monthArr[monthView.getCurrentItem()];
        // Math.min keeps the lookup in range even if the day index has not been clamped yet.
        int day = dayArr[Math.min(dayView.getCurrentItem(), dayArr.length - 1)];
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so getWeek must supply seven labels beginning
        // with Sunday.
        weekView.setText(datePicker.getWeek()[c.get(Calendar.DAY_OF_WEEK) - 1]);
        int minute = minuteArr[minuteView.getCurrentItem()];
        // Only minutes are zero-padded: hour 8 and minute 5 give "8:05", after the year, month and
        // day each followed by its unit string.
        String tip = year + getString(R.string.date_picker_year) + month + getString(R.string.date_picker_month) + day + getString(R.string.date_picker_day)
                + " " + hourArr[hourView.getCurrentItem()] + ":" + (minute < 10 ? "0" + minute : minute);
        EventBus.getDefault().post(new EventBusBean(0, "UPDATE_LIVE_DATE_TITLE", tip));
    }
}
