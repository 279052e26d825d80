/*
 * Assigns the activity's title TextView and attaches debouncing click listeners to the search,
 * lin_change and lin_hotChange views, each forwarding the clicked view to onViewClicked. Those
 * three views are not stored on the activity; they are kept in private fields only so unbind can
 * detach their listeners. unbind nulls the title field, removes the three listeners and clears
 * target, and throws IllegalStateException on a second call.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class CelebrityDetailsActivity_ViewBinding<T extends CelebrityDetailsActivity> implements Unbinder {
    protected T target;

    private View view2131297325;
    private View view2131296806;
    private View view2131296813;

    @UiThread
    public CelebrityDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
        View view;
        // Found only for its listener; the description appears in the exception thrown if the id
        // is absent from source.
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view2131297325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_change, "method 'onViewClicked'");
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_hotChange, "method 'onViewClicked'");
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_main_title = null;


        // Detaching the listeners ends the views' hold on target, which each listener captures.
        view2131297325.setOnClickListener(null);
        view2131297325 = null;
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;

        this.target = null;
    }
}
