/*
 * Shows each message with its title, content, time and an unread dot, and a checkbox switches the
 * content between a two-line and a ten-line view. The adapter also acts as the message view of a
 * CommonMessagePresenter. Checking the box asks the presenter to mark the message, and the
 * presenter reports back through onReadMessageSuccess, which shows a toast.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.ui.bean.MessageListModel;
import com.bradelin.edu.ui.callback.ICommonMessageView;
import com.bradelin.edu.ui.presenter.CommonMessagePresenter;
import com.bradelin.edu.utils.ToastUtils;

import java.util.List;

public class MyMessageCommonAdapter extends BaseQuickAdapter<MessageListModel.InfoBean, BaseViewHolder> implements ICommonMessageView {


    private LinearLayout mLlGoodTags;
    private Activity mActivity;
    private CommonMessagePresenter mCommonMessagePresenter;

    public MyMessageCommonAdapter(List<MessageListModel.InfoBean> data) {
        super(R.layout.item_common_message, data);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel.InfoBean item) {
        // A new presenter is built on every bind and stored in the single field. Because the
        // checkbox listeners read this field when clicked, every row uses the presenter from the
        // most recent bind. setActivity must run first so the presenter receives the activity.
        mCommonMessagePresenter = new CommonMessagePresenter(mActivity);
        mCommonMessagePresenter.setCommonMessageView(this);
        TextView tvMessageTitle = helper.getView(R.id.tv_message_title);
        ImageView ivMessageUnreadPoint = helper.getView(R.id.iv_message_unread_point);
        TextView tvMessageContent = helper.getView(R.id.tv_message_content);
        TextView tv_line = helper.getView(R.id.tv_line);
        TextView tvMessageTime = helper.getView(R.id.tv_message_time);
        CheckBox cbMessageExpand = helper.getView(R.id.cb_message_expand);
        TextView tvMessageExpand = helper.getView(R.id.tv_message_expand);
        LinearLayout llMessageExpand = helper.getView(R.id.ll_message_expand);
        // An unread message (is_read 0) starts collapsed to two lines, with the dot and the label
        // meaning "expand". Any other value starts at ten lines with the label meaning "collapse".
        if (item.getIs_read() == 0) {
            ivMessageUnreadPoint.setVisibility(View.VISIBLE);
            tvMessageContent.setMaxLines(2);
            tvMessageExpand.setText("展开");
        } else {
            ivMessageUnreadPoint.setVisibility(View.GONE);
            tvMessageContent.setMaxLines(10);
            tvMessageExpand.setText("收起");
        }
        tvMessageTitle.setText(item.getTitle());
        tvMessageContent.setText(item.getContent());
        tvMessageTime.setText(String.valueOf(item.getUpdate_time()));

        // The listener is replaced on every bind, so a recycled checkbox reacts only for its
        // current item. Both branches hide the unread dot.
        cbMessageExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    ivMessageUnreadPoint.setVisibility(View.GONE);
                    tvMessageContent.setMaxLines(2);
                    tvMessageExpand.setText("展开");
                    // Only checking sends a request, passing "no_read" and the message id as text.
                    // Unchecking changes only the layout.
                    mCommonMessagePresenter.readMessage("no_read", String.valueOf(item.getId()));
                } else {
                    ivMessageUnreadPoint.setVisibility(View.GONE);
                    tvMessageContent.setMaxLines(10);
                    tvMessageExpand.setText("收起");
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onGetMessageDataSuccess(MessageListModel bean) {

    }

    @Override
    public void onReadMessageSuccess(BaseResponseModel model) {
        // Called by the presenter after a read request succeeds. It shows the short success toast
        // and leaves the row as the listener already set it.
        ToastUtils.showToastShort(R.string.handle_sucess);
    }
}
