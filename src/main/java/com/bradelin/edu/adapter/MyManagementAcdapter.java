/*
 * Fills each member row with an avatar, nickname, phone, creation time and membership badge. The
 * avatar comes from the server when the item has a non-empty head image path. The vip code picks
 * the badge image, and the badge is hidden for any code outside "1" to "4".
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.MyManagementBean;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.FrescoImageView;

public class MyManagementAcdapter extends BaseQuickAdapter<MyManagementBean.InfoBean, BaseViewHolder> {
    public MyManagementAcdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyManagementBean.InfoBean item) {
        FrescoImageView fiv_icon = helper.getView(R.id.fiv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_date_time = helper.getView(R.id.tv_date_time);
        ImageView iv_vip_show = helper.getView(R.id.iv_vip_show);

        String headimg = item.getHeadimg();
        if (StringUtils.isNotEmpty(headimg, true)) {
            fiv_icon.setImageURI("http://api.edu-app.example/" + item.getHeadimg());
        } else {
            fiv_icon.setImageURI("res:///2131558474");
        }
        tv_name.setText(item.getNickname());
        tv_phone.setText(item.getPhone());
        // create_time is turned into a string first because stampToDateTime takes its timestamp as
        // a string.
        tv_date_time.setText(TimeUtils.stampToDateTime(String.valueOf(item.getCreate_time())));

        // The badge is made visible on every bind because the default branch hides it and rows are
        // recycled. Each code from "1" to "4" maps to one badge drawable. A null vip value makes
        // the string switch throw NullPointerException.
        iv_vip_show.setVisibility(View.VISIBLE);
        switch (item.getVip()) {
            case "1":
                iv_vip_show.setImageResource(R.drawable.icon_invite_vip);
                break;
            case "3":
                iv_vip_show.setImageResource(R.drawable.icon_invite_year);
                break;
            case "2":
                iv_vip_show.setImageResource(R.drawable.icon_invite_certi);
                break;
            case "4":
                iv_vip_show.setImageResource(R.drawable.icon_invite_test);
                break;
            default:
                iv_vip_show.setVisibility(View.GONE);
                break;
        }
    }
}
