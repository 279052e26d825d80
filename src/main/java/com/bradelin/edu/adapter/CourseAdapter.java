/*
 * Shows ClassificationProductBean.InfoBean courses as a ranked list. Each row has a cover, a
 * title, a view count, a rank marker taken from its position and a colored price or access label.
 * The caller passes the row layout, which must contain fiv_live_cover, tv_attr, tv_title,
 * tv_number and tv_rank. A click always opens NewVideosDetailActivity, whatever the item's type.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.views.FrescoImageView;

public class CourseAdapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {
    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationProductBean.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);
        TextView tv_attr = helper.getView(R.id.tv_attr);
        fiv_live_cover.setImageURI("http://api.edu-host.example/" + item.getCover());
        helper.setText(R.id.tv_title,item.getName());
        // The view count is followed by a fixed "people watching" suffix, so 120 shows as
        // "120人观看".
        helper.setText(R.id.tv_number,item.getView_num()+"人观看");

        TextView tvRank = helper.getView(R.id.tv_rank);
        // Positions 0, 1 and 2 show the first, second and third medal images with empty text.
        // Later positions show position plus one on white, so position 5 reads "6". Each branch
        // sets both the text and the background because rows are recycled.
        if (helper.getAdapterPosition()==0){
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.first);
        }else if (helper.getAdapterPosition()==1){
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.second);
        }else if (helper.getAdapterPosition()==2){
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.third);
        }else {
            tvRank.setBackgroundResource(R.color.white);
            tvRank.setText(String.valueOf(helper.getAdapterPosition()+1));
        }

        String attr = item.getAttr();
        // attr must be non-null for this switch. Attr "1" shows the price, so 9.9 becomes "¥ 9.9".
        // "2" and unknown values show the limited-time-free label in blue. "3" shows VIP-free and
        // "4" shows password viewing, both in red.
        switch (attr){
            case "1":
                tv_attr.setText("¥ "+item.getPrice());
                tv_attr.setTextColor(this.mContext.getResources().getColor(R.color.color_FD9606));
                break;
            case "2":
                tv_attr.setText("限时免费");
                tv_attr.setTextColor(this.mContext.getResources().getColor(R.color.color_397DF4));
                break;
            case "3":
                tv_attr.setText("VIP免费");
                tv_attr.setTextColor(this.mContext.getResources().getColor(R.color.color_FD1E36));
                break;
            case "4":
                tv_attr.setText("密码观看");
                tv_attr.setTextColor(this.mContext.getResources().getColor(R.color.color_FD1E36));
                break;
            default:
                tv_attr.setText("限时免费");
                tv_attr.setTextColor(this.mContext.getResources().getColor(R.color.color_397DF4));
                break;
        }
        final String product_id = item.getProduct_id();
        // The row's product_id is sent as goods_id to the video detail screen for every attr and
        // type.
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                    .putExtra("goods_id", product_id)
            );
        });
    }
}
