/*
 * Attaches LivesIntroduceFragment's tvVideoIntroduce field to the R.id.tv_video_introduce view
 * under the given root, and unbind clears both that field and the stored target.
 */
package com.bradelin.edu.ui.fragment.home.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.richtext.XRichText;

public class LivesIntroduceFragment_ViewBinding<T extends LivesIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LivesIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is required, so the constructor fails if the view is missing or is not an
    // XRichText, and the error message names the field.
    target.tvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvVideoIntroduce'", XRichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVideoIntroduce = null;

    this.target = null;
  }
}
