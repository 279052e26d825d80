/*
 * Lists the user's own live sessions with a cover, an introduction and an action button whose text
 * and background follow the live status code. Status "2" shows the start time, "3" the go-live
 * text and "4" the finished text. For statuses "2" and "3", tapping either the row or the button
 * opens the anchor screen with the item's product id. Any other status shows a short toast saying
 * the live has ended.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.MyOwnLiveModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.ui.anchor.activity.HnAnchorActivity;

import java.util.List;

public class MyOwnLivesAdapter extends BaseQuickAdapter<MyOwnLiveModel.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MyOwnLivesAdapter(List<MyOwnLiveModel.InfoBean> data) {
        super(R.layout.item_my_own_list, data);
    }

    /**
     * Must be called before binding, because the status texts and the screen launches all go
     * through this activity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOwnLiveModel.InfoBean item) {
        FrescoImageView fivLiveCover = helper.getView(R.id.fiv_live_cover);
        TextView tvLeasonsDes = helper.getView(R.id.tv_leasons_des);
        Button btnStartLive = helper.getView(R.id.btn_start_live);


        tvLeasonsDes.setText(item.getIntroduction());
        // Text and background are reset first because rows are recycled. A status other than "2",
        // "3" or "4" keeps this empty text and the unselected background.
        btnStartLive.setText("");
        btnStartLive.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {
            if (StringUtils.isNotEmpty(String.valueOf(item.getStart_time()), true)) {
                btnStartLive.setText(mActivity.getString(R.string.live_start_time) + TimeUtils.stampToDateTime(String.valueOf(item.getStart_time())));
            }
            // Only status "2" gives the button the click-style background. The other statuses set
            // the unselected one.
            btnStartLive.setBackgroundResource(R.drawable.selector_button_blue_click);

        } else if (StringUtils.equals("4", String.valueOf(item.getLive_status()))) {
            btnStartLive.setText(mActivity.getString(R.string.live_finish));
            btnStartLive.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {
            btnStartLive.setText(mActivity.getString(R.string.go_living));
            btnStartLive.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        }

        if (!StringUtils.isEmpty(item.getCover())) {
            fivLiveCover.setImageURI("http://api.edu-app.example/" + item.getCover());
        } else {
            // The cast selects the String overload of setImageURI for an item without a cover.
            fivLiveCover.setImageURI((String) null);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again when the click happens, from the item captured when the
                // row was bound.
                if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {

                    mActivity.startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(item.getProduct_id())));
                } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {
                    mActivity.startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(item.getProduct_id())));
                } else {
                    ToastUtils.showToastShort("直播已结束");
                }

            }
        });

        // Uses the same status routing as the row click, applied when the button itself is tapped.
        btnStartLive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {
                    mActivity.startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(item.getProduct_id())));
                } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {
                    mActivity.startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(item.getProduct_id())));
                } else {
                    ToastUtils.showToastShort("直播已结束");
                }
            }
        });
    }
}
