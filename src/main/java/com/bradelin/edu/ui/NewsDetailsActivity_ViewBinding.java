/*
 * Looks up the news detail screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks on two layouts to the activity's onViewClicked. unbind later undoes
 * that work. The constructor must run on the UI thread with a view tree that contains every listed
 * id, because each lookup is required. The two clicked views are kept in fields so unbind can
 * detach their listeners after clearing the target fields. A second unbind call throws, because
 * target is null by then.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
    /**
     * Activity that receives the bound views; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;
    private View view2131296975;
    private View view2131296973;

    @UiThread
    public NewsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_mainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_mainTitle'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // A single lookup serves both the field and the click listener, and the description string
        // names both so a missing id reports which binding failed.
        View view = Utils
            .findRequiredView(source, R.id.ll_right_image, "field 'llRightImage' and method 'onViewClicked'");
        target.llRightImage = Utils.castView(view, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
        view2131296975 = view;
        // DebouncingOnClickListener forwards to doClick; both layouts share onViewClicked, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The return layout has no field on the target, only the click binding, so the view is
        // kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tv_mainTitle = null;
        target.tv_title = null;
        target.tv_date = null;
        target.webView = null;
        target.llRightImage = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture target.
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;

        this.target = null;
    }
}
