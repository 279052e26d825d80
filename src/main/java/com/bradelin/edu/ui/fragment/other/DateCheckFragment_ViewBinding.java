/*
 * Binds DateCheckFragment's calendar field from the inflated layout, throwing if the id is missing
 * or is not a CalendarView, and clears it again in unbind.
 */
package com.bradelin.edu.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.bradelin.edu.R;

public class DateCheckFragment_ViewBinding<T extends DateCheckFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DateCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.cvTopCalendarMain = Utils.findRequiredViewAsType(source, R.id.cv_top_calendar_main, "field 'cvTopCalendarMain'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvTopCalendarMain = null;

    this.target = null;
  }
}
