/*
 * Wraps a calendar view and reports the shown or picked date over EventBus as a localized title
 * string. On setup and on each day selection it posts "UPDATE_LIVE_DATE_TITLE" with year, month
 * and day joined by the date_picker_year, month and day strings; a month change posts the 1st of
 * that month. A day selection also posts "SWITCH_LIVE_DATE_AND_TIME". Its first value is 1 when a
 * month change came just before, else 0, and isMonthChange carries that fact between the two
 * callbacks.
 */
package com.bradelin.edu.ui.fragment.other;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DateCheckFragment extends BaseFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.cv_top_calendar_main)
    CalendarView cvTopCalendarMain;
    private String mParam1;
    private String mParam2;
    private View mMenuView;
    /**
     * Set by onMonthChange and cleared by onCalendarSelect, so it is true only for the first
     * selection after a month change.
     */
    private boolean isMonthChange = false;

    public static DateCheckFragment newInstance(String param1, String param2) {
        DateCheckFragment fragment = new DateCheckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        cvTopCalendarMain.setOnMonthChangeListener(this);
        cvTopCalendarMain.setOnCalendarSelectListener(this);
        // Posts the calendar's current date as the title as soon as the listeners are set.
        setRiLiSelect();
    }

    @Override
    protected void initData() {
    }

    /**
     * Current date in title form, set by setRiLiSelect and compared in onMonthChange.
     */
    private String startTime;

    @SuppressLint("SetTextI18n")
    public void setRiLiSelect() {
        // Example: a current month of 3 and day of 5 give the year, the year string, "3", the
        // month string, "5", the day string; the numbers are not zero-padded.
        startTime = cvTopCalendarMain.getCurYear() + getString(R.string.date_picker_year) + cvTopCalendarMain.getCurMonth() + getString(R.string.date_picker_month) + cvTopCalendarMain.getCurDay() + getString(R.string.date_picker_day);
        String tip = startTime;
        EventBus.getDefault().post(new EventBusBean(0, "UPDATE_LIVE_DATE_TITLE", tip));
    }

    /**
     * Builds a calendar day marked with the text str in red.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String str) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.RED);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(str);
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The title for a month change always uses day 1 of the newly shown month.
        String date = year + getString(R.string.date_picker_year) + month + getString(R.string.date_picker_month) + "1" + getString(R.string.date_picker_day);
        if (StringUtils.equals(startTime, date)) {
            date = startTime;
        }
        String tip = date;
        EventBus.getDefault().post(new EventBusBean(0, "UPDATE_LIVE_DATE_TITLE", tip));
        // Makes the next day selection report 1 in its switch event.
        isMonthChange = true;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        String tip = calendar.getYear() + getString(R.string.date_picker_year) + calendar.getMonth() + getString(R.string.date_picker_month) + calendar.getDay() + getString(R.string.date_picker_day);
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        String tip = calendar.getYear() + getString(R.string.date_picker_year) + calendar.getMonth() + getString(R.string.date_picker_month) + calendar.getDay() + getString(R.string.date_picker_day);
        EventBus.getDefault().post(new EventBusBean(0, "UPDATE_LIVE_DATE_TITLE", tip));
        // The third value is always "2"; only the first value varies with isMonthChange.
        EventBus.getDefault().post(new EventBusBean(isMonthChange ? 1 : 0, "SWITCH_LIVE_DATE_AND_TIME", "2"));
        isMonthChange = false;
    }

    List<Calendar> calendars = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_calender;
    }
}
