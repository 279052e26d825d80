/*
 * Connects FindFragment's planet view, title text and tile recycler to views in the source layout,
 * and fails with an error naming the field if an id is missing or has the wrong type. unbind nulls
 * the three fields and may run only once; a second call throws because target is cleared at the
 * end of the first.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.SoulPlanetsView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.soulPlanetView = Utils.findRequiredViewAsType(source, R.id.soulPlanetView, "field 'soulPlanetView'", SoulPlanetsView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soulPlanetView = null;
    target.tv_title = null;
    target.recyclerView = null;

    this.target = null;
  }
}
