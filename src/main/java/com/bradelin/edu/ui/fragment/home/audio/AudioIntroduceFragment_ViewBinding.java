package com.bradelin.edu.ui.fragment.home.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.richtext.XRichText;

public class AudioIntroduceFragment_ViewBinding<T extends AudioIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AudioIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_video_introduce view or that view is not an XRichText.
    target.tvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvVideoIntroduce'", XRichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVideoIntroduce = null;

    this.target = null;
  }
}
