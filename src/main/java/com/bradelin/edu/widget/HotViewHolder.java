/*
 * Builds and fills one page of the hot-item banner. createView inflates the layout and caches its
 * views in fields, and onBind then fills those views from an InfoBean. Tapping the item opens a
 * detail screen picked by the bean's type, passing its product id as "goods_id". The bean's attr
 * picks the label shown beside it.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.BannerViewHolder;

/**
 * 统一的Holder,类似RecyclerView通用的ViewHolder,作为加载item,以及数据的分配.
 */
public class HotViewHolder implements BannerViewHolder<HomePageDataListModel.HotVideoBean.InfoBean> {

    /**
     * Set in createView and read in onBind, so createView must run on this holder before onBind.
     */
    private FrescoImageView iv_background;
    private TextView tv_title;
    private TextView tv_attr;
    private TextView tv_introduction;
    private LinearLayout lin_layout;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_hot_item, null);
        iv_background = (FrescoImageView) view.findViewById(R.id.fiv_cover);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_introduction = (TextView) view.findViewById(R.id.tv_introduction);
        tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        lin_layout = (LinearLayout) view.findViewById(R.id.lin_layout);
        return view;
    }

    @Override
    public void onBind(Context context, int i, HomePageDataListModel.HotVideoBean.InfoBean infoBean) {
        // 数据绑定
        iv_background.setImageURI("http://api.courses.example/" + infoBean.getCover());
        tv_title.setText(infoBean.getName());
        tv_introduction.setText(infoBean.getIntroduction());
        int attr = infoBean.getAttr();
        String type = infoBean.getType();
        // type and product_id are captured when the item is bound, so a click opens whatever was
        // bound last.
        final String product_id = infoBean.getProduct_id();
        // Types "1" to "4" each open their own detail activity with the same extra key; any other
        // type makes the click do nothing.
        lin_layout.setOnClickListener(view -> {
            switch (type) {
                case "1":   // 视频
                    context.startActivity(new Intent(context, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":   // 图书
                    context.startActivity(new Intent(context, BooksDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "3":   // 直播
                    context.startActivity(new Intent(context, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":   // 音频
                    context.startActivity(new Intent(context, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                default:
                    break;
            }
        });

        // attr values 1 to 4 each set a string resource as the label; any other value hides the
        // label view.
        switch (attr) {
            case 1:
                tv_attr.setText(R.string.paid);
                break;
            case 2:
                tv_attr.setText(R.string.live_watch_free);
                break;
            case 3:
                tv_attr.setText(R.string.vip_exclusive);
                break;
            case 4:
                tv_attr.setText(R.string.live_watch_password);
                break;
            default:
                tv_attr.setVisibility(View.GONE);
                break;
        }

    }

}
