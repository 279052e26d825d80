/*
 * Finds the tv_video_introduce TextView in the inflated layout and assigns it to tvVideoIntroduce,
 * and unbind sets that field and the held target back to null.
 */
package com.bradelin.edu.ui.fragment.myvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class MyVideoIntoduceFragment_ViewBinding<T extends MyVideoIntoduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVideoIntoduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvVideoIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled below, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVideoIntroduce = null;

    this.target = null;
  }
}
