/*
 * Binds invited friends to rows showing avatar, nickname and phone number. The avatar is a
 * relative path on a fixed server base address, or a bundled default resource when the path fails
 * the non-empty check. Row taps do nothing.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.MyManagementBean;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 邀请好友
 */

public class InviteFriendListAdapter extends BaseQuickAdapter<MyManagementBean.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public InviteFriendListAdapter() {
        super(R.layout.item_invite_list);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyManagementBean.InfoBean bean) {
        FrescoImageView fiv_icon = holder.getView(R.id.fiv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        if (StringUtils.isNotEmpty(bean.getHeadimg(),true)) {
            fiv_icon.setImageURI("http://api.example/" + bean.getHeadimg());
        } else {
            //默认头像资源
            fiv_icon.setImageURI("res:///2131558474");
        }
        tv_name.setText(bean.getNickname());
        tv_phone.setText(bean.getPhone());
        // The listener performs no action. Setting it only makes the row clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
