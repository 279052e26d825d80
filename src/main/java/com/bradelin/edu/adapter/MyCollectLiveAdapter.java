/*
 * Binds each saved live course to a list row with its cover, title, chapter count, teacher name,
 * teacher head, live-status dot and paid or member badge. The owning screen builds the adapter
 * with the data list and then calls setActivity. BaseQuickAdapter calls convert for every row it
 * binds, and convert reads the activity for strings, resources, Glide and navigation. A tap on the
 * row or on its sign-up button opens LivesDetailActivity for that item's product.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MyCollectLiveAdapter extends BaseQuickAdapter<MyCollectGoodsListModel.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    /**
     * Set only through setActivity. convert uses it on every bind without a null check, so
     * setActivity must run before the list shows its first row.
     */
    private Activity mActivity;

    public MyCollectLiveAdapter(List<MyCollectGoodsListModel.InfoBean> data) {
        super(R.layout.item_home_page_live_featured, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectGoodsListModel.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView fiv_goods_subscribe = helper.getView(R.id.fiv_goods_subscribe);

        View viewReadPoint = helper.getView(R.id.view_red_point);

        TextView tv_live_status = helper.getView(R.id.tv_live_status);
        TextView tv_live_title = helper.getView(R.id.tv_live_title);
        TextView tv_class = helper.getView(R.id.tv_class);
        TextView tv_live_anchor_name = helper.getView(R.id.tv_live_anchor_name);
        LinearLayout ll_anchor_name = helper.getView(R.id.ll_anchor_name);
        Button btn_live_sign_up = helper.getView(R.id.btn_live_sign_up);
        ImageView iv_live_anchor_head = helper.getView(R.id.iv_live_anchor_head);

        // Status is compared as text, so the check works whether the getter returns a number or a
        // string. Only 2, 3 and 4 are mapped. Any other value clears the dot and label so the
        // recycled row does not keep a previous state.
        if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {//还未直播
            viewReadPoint.setBackgroundResource(R.drawable.shape_green_circle);
            tv_live_status.setText(R.string.live_not_start);
        } else if (StringUtils.equals("4", String.valueOf(item.getLive_status()))) {//直播结束
            viewReadPoint.setBackgroundResource(R.drawable.shape_grey_circle);
            tv_live_status.setText(R.string.live_finish);
        } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {//直播中
            viewReadPoint.setBackgroundResource(R.drawable.shape_red_circle);
            tv_live_status.setText(R.string.go_living);
        } else {
            viewReadPoint.setBackgroundResource(0);
            tv_live_status.setText("");
        }
        tv_live_title.setText(item.getName());
        // The chapter count is joined directly to the localized course word, so a count of 12
        // shows as 12 followed by that word with no space.
        tv_class.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        tv_live_anchor_name.setText(item.getTeacher_name());
        // Glide is tied to the activity, so the request follows that activity's lifecycle. The
        // stored head path is appended to the fixed host prefix, and the cover on the next line
        // uses the same prefix.
        Glide.with(mActivity).load("http://api.example/" + item.getTeacher_headimg()).into(iv_live_anchor_head);

        fiv_live_cover.setImageURI("http://api.example/" + item.getCover());

        // Only attr 2 (fee badge) and attr 3 (member badge) show the subscript. Every branch sets
        // visibility, so a recycled row that last showed a badge hides it again for attr 1, 4 or
        // any other value.
        switch (item.getAttr()) {
            case 1:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                //付
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee2));
                break;
            case 3:
                //会员
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
        }

        // The listener captures this row's item, so a tap opens the product bound here and not one
        // from an earlier use of the view. The id goes through String.valueOf, so the goods_id
        // extra is always a string.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))
                );
            }
        });
        // The sign-up button sends the same intent as the row tap, so both lead to the same detail
        // screen.
        btn_live_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))
                );
            }
        });
    }
}
