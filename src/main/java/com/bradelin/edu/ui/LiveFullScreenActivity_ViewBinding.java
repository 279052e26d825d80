/*
 * Wires a LiveFullScreenActivity to its layout. The constructor looks up six views by id from
 * source, stores them in the target's fields, and puts debounced click listeners on the loading
 * animation and the close button, both of which forward to target.onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listeners, and it can succeed only once per
 * binding.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.widget.HnLoadingAnimView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFullScreenActivity_ViewBinding<T extends LiveFullScreenActivity> implements Unbinder{
    protected T target;

    /**
     * These keep the two clickable views so unbind can still detach their listeners after the
     * target's own fields are cleared.
     */
    private View view2131297046;
    private View view2131297474;

    @UiThread
    public LiveFullScreenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
        target.fivHeader = Utils.findRequiredViewAsType(source, R.id.fiv_header, "field 'fivHeader'", FrescoImageView.class);
        View view;
        // The loading view is both a field and a click source, so it is fetched untyped and cast
        // afterwards. The description string is quoted in the IllegalStateException thrown when
        // the id is missing or the class does not match.
        view = Utils.findRequiredView(source, R.id.mLoadAnim, "field 'mLoadAnim' and method 'onViewClicked'");
        target.mLoadAnim = Utils.castView(view, R.id.mLoadAnim, "field 'mLoadAnim'", HnLoadingAnimView.class);
        view2131297046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.mTvLoad, "field 'mTvLoad'", TextView.class);
        target.mLlLoad = Utils.findRequiredViewAsType(source, R.id.mLlLoad, "field 'mLlLoad'", LinearLayout.class);
        target.liveFrameBg = Utils.findRequiredViewAsType(source, R.id.live_frame_bg, "field 'liveFrameBg'", RelativeLayout.class);
        // The close button is only a click source, so no target field is assigned for it.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view2131297474 = view;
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mVideoView = null;
        target.fivHeader = null;
        target.mLoadAnim = null;
        target.mTvLoad = null;
        target.mLlLoad = null;
        target.liveFrameBg = null;

        // Each anonymous listener captures target, so detaching them stops a view that outlives
        // the binding from keeping the activity reachable.
        view2131297046.setOnClickListener(null);
        view2131297046 = null;
        view2131297474.setOnClickListener(null);
        view2131297474 = null;
        this.target = null;
    }
}
