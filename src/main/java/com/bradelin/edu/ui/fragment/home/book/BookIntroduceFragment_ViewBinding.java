/*
 * Connects BookIntroduceFragment's rich-text field to its layout view and clears it again. unbind
 * works once per binding and throws on a repeated call.
 */
package com.bradelin.edu.ui.fragment.home.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.richtext.XRichText;

public class BookIntroduceFragment_ViewBinding<T extends BookIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming tvVideoIntroduce if the layout lacks tv_video_introduce or
    // the view there is not an XRichText.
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
