/*
 * Connects the tvVideoIntroduce field of a VideoIntoduceFragment to the XRichText with id
 * tv_video_introduce in source. unbind clears that field and the target. The lookup fails if no
 * view has that id or the view has another type. A second unbind throws because target is already
 * null.
 */
package com.bradelin.edu.ui.fragment.home.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.richtext.XRichText;

public class VideoIntoduceFragment_ViewBinding<T extends VideoIntoduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoIntoduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvVideoIntroduce'", XRichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVideoIntroduce = null;

    this.target = null;
  }
}
