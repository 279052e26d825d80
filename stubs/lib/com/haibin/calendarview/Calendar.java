// Stand-in for CalendarView (com.haibin.calendarview.Calendar): one day, with an optional scheme mark.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Equality here is identity, while the library's Calendar compares year, month and day.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
