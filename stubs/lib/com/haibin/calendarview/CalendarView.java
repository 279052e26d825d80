// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a month grid of day cells with previous/next
// month buttons; reports month changes and day selections.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear, mCurMonth, mCurDay;
    private int mShowYear, mShowMonth;
    private Calendar mSelected;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private final TextView mTitle;
    private final LinearLayout mGrid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = mShowYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = mShowMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout header = row();
        header.addView(cell("<", new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        }));
        mTitle = cell("", null);
        header.addView(mTitle);
        header.addView(cell(">", new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        }));
        addView(header);
        LinearLayout week = row();
        for (String w : WEEK) week.addView(cell(w, null));
        addView(week);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        showMonth();
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Months move without any bound, and onCalendarOutOfRange is never called here. The library
     * limits moves to its year range and reports taps outside it.
     */
    private void moveMonth(int delta) {
        int index = mShowYear * 12 + mShowMonth - 1 + delta;
        mShowYear = index / 12;
        mShowMonth = index % 12 + 1;
        showMonth();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
    }

    private void showMonth() {
        mTitle.setText(mShowYear + "-" + mShowMonth);
        mGrid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout line = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                line = row();
                mGrid.addView(line);
            }
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                line.addView(cell("", null));
                continue;
            }
            TextView cell = cell(String.valueOf(day), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(day);
                }
            });
            boolean selected = mSelected != null && mSelected.getYear() == mShowYear
                    && mSelected.getMonth() == mShowMonth && mSelected.getDay() == day;
            boolean today = mShowYear == mCurYear && mShowMonth == mCurMonth && day == mCurDay;
            cell.setSelected(selected);
            cell.setTextColor(selected ? Color.WHITE : today ? Color.RED : Color.BLACK);
            if (selected) cell.setBackgroundColor(Color.parseColor("#448AFA"));
            line.addView(cell);
        }
    }

    private void selectDay(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mShowYear);
        calendar.setMonth(mShowMonth);
        calendar.setDay(day);
        mSelected = calendar;
        showMonth();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        if (click != null) cell.setOnClickListener(click);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
