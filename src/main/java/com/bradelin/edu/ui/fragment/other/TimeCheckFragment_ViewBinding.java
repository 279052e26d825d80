/*
 * Connects TimeCheckFragment's six date and time views to its fields and later clears them. The
 * constructor finds each id under source and assigns the view, typed, to the matching field on
 * target. unbind sets every field to null, then clears target, so a second call throws.
 */
package com.bradelin.edu.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.picker.date_picker.view.WheelView;

public class TimeCheckFragment_ViewBinding<T extends TimeCheckFragment> implements Unbinder {
  /**
   * Null after unbind. This is what tells unbind it has already run.
   */
  protected T target;

  @UiThread
  public TimeCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that message.
    target.yearView = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearView'", WheelView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthView'", WheelView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayView'", WheelView.class);
    // Unlike the others, the week field is bound as a plain TextView, not a WheelView.
    target.weekView = Utils.findRequiredViewAsType(source, R.id.week, "field 'weekView'", TextView.class);
    target.hourView = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hourView'", WheelView.class);
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minuteView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yearView = null;
    target.monthView = null;
    target.dayView = null;
    target.weekView = null;
    target.hourView = null;
    target.minuteView = null;

    this.target = null;
  }
}
