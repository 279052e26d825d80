/*
 * Lists an anchor's red-packet records, showing the coin amount, the participant count and the
 * creation time. A tap opens LiveRedPakageRecordDialog for that product and packet. setActivity
 * must be called with a BaseActivity before binding, because both the unit strings and the
 * dialog's FragmentManager come from it.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.AnchorRedPakageListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.live.ui.gift.LiveRedPakageRecordDialog;

import java.util.List;

public class AnchorRedPakageRecordAdapter extends BaseQuickAdapter<AnchorRedPakageListModel.InfoBean, BaseViewHolder> {

    private BaseActivity mActivity;
    private String mType;

    public AnchorRedPakageRecordAdapter(List<AnchorRedPakageListModel.InfoBean> list) {
        super(R.layout.item_anchor_red_pakage_record, list);
    }


    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRedPakageListModel.InfoBean item) {
        TextView tv_apply_num = (TextView) helper.getView(R.id.tv_apply_num);          // 抢包数
        TextView tv_people_num = (TextView) helper.getView(R.id.tv_people_num);        // 参与人数
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);                    // 时间
        // Amount and count are joined to their unit strings, so an amount of 50 shows as "50"
        // followed by the coin unit.
        tv_apply_num.setText(item.getUton() + mActivity.getString(R.string.uton_coin));
        tv_people_num.setText(item.getPnum() + mActivity.getString(R.string.join_num));
        // A blank create_time clears tv_time, so a recycled row does not keep an older time.
        if (StringUtils.isNotEmpty(item.getCreate_time(), true)) {
            // create_time is passed to stampToDateTime as text, and the result is joined onto ""
            // for display.
            tv_time.setText("" + TimeUtils.stampToDateTime(String.valueOf(item.getCreate_time())));
        } else {
            tv_time.setText("");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are turned into strings, and the row's create_time is joined onto "" to
                // pass it as text; the dialog is added under the tag "redpakage".
                LiveRedPakageRecordDialog.newInstance(String.valueOf(item.getProduct_id()), String.valueOf(item.getRed_packet_id()), item.getCreate_time() + "")
                        .show(mActivity.getSupportFragmentManager(),"redpakage");
            }
        });
    }
}
