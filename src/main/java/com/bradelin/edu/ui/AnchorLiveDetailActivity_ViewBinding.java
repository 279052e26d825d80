/*
 * Binds the views of AnchorLiveDetailActivity's layout to the activity's fields and sends clicks
 * on six of them to the activity's onViewClicked. The constructor finds each view by id under the
 * source view and casts it to the field's type. A missing view or a wrong type makes ButterKnife's
 * Utils throw an error that names the field. The six clickable views are also kept here so that
 * unbind can detach their listeners. unbind reverses everything once; a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.richtext.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorLiveDetailActivity_ViewBinding<T extends AnchorLiveDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind, so null means the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * These six views hold listeners that capture target. They are kept separately because unbind
     * nulls the activity's fields before it detaches the listeners.
     */
    private View returnClickView;
    private View startLiveClickView;
    private View editLiveClickView;
    private View upLiveClickView;
    private View downLiveClickView;
    private View deleteClickView;

    @UiThread
    public AnchorLiveDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // This field is stored as a plain View, so it is found without any type cast.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        View view;
        // The view is found untyped first so that the same object can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        returnClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has finished. One quick double tap therefore runs onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, so the activity must tell the buttons
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        // The field is filled from the view with id fiv_goods_subscribe, not from an id that
        // matches the field's name.
        target.fivGoodsCover = Utils.findRequiredViewAsType(source, R.id.fiv_goods_subscribe, "field 'fivGoodsCover'",
                FrescoImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.llBookPrice = Utils.findRequiredViewAsType(source, R.id.ll_book_price, "field 'llBookPrice'", LinearLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rxtIntroduce = Utils.findRequiredViewAsType(source, R.id.rxt_introduce, "field 'rxtIntroduce'", XRichText.class);
        target.linIntroduction = Utils.findRequiredViewAsType(source, R.id.lin_introduction, "field 'linIntroduction'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onViewClicked'");
        target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
        startLiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_live, "field 'btnEditLive' and method 'onViewClicked'");
        target.btnEditLive = Utils.castView(view, R.id.btn_edit_live, "field 'btnEditLive'", Button.class);
        editLiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_up_live, "field 'btnUpLive' and method 'onViewClicked'");
        target.btnUpLive = Utils.castView(view, R.id.btn_up_live, "field 'btnUpLive'", Button.class);
        upLiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down_live, "field 'btnDownLive' and method 'onViewClicked'");
        target.btnDownLive = Utils.castView(view, R.id.btn_down_live, "field 'btnDownLive'", Button.class);
        downLiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBuy is bound last and gets no listener, so unbind only has to null its field.
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since this.target is nulled at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // After this the activity holds no views, so any later use of these fields sees null.
        target.tvHomeTitle = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;
        target.fivGoodsCover = null;
        target.rlVideo = null;
        target.tvCourseTitle = null;
        target.tvDiscountPrice = null;
        target.tvOriginPrice = null;
        target.llBookPrice = null;
        target.llUserInfo = null;
        target.rxtIntroduce = null;
        target.linIntroduction = null;
        target.smartRefreshLayout = null;
        target.btnStartLive = null;
        target.btnEditLive = null;
        target.btnUpLive = null;
        target.btnDownLive = null;
        target.btnDelete = null;
        target.llBuy = null;

        // Each anonymous listener captures target. Clearing the listeners stops the view tree from
        // keeping the activity reachable through them.
        returnClickView.setOnClickListener(null);
        returnClickView = null;
        startLiveClickView.setOnClickListener(null);
        startLiveClickView = null;
        editLiveClickView.setOnClickListener(null);
        editLiveClickView = null;
        upLiveClickView.setOnClickListener(null);
        upLiveClickView = null;
        downLiveClickView.setOnClickListener(null);
        downLiveClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;

        // Cleared last, so the guard above triggers only once every field and listener has been
        // released.
        this.target = null;
    }
}
