/*
 * Binds one product line of an order detail list in the same way as the completed-order rows, with
 * two differences. The name and price are set first, and the price is shown exactly as the model
 * returns it, with no currency symbol added. The product type, as text, decides which of the
 * video, book or audio cover views is visible and loads the image there. The attribute switch can
 * hide the subscript badge and set its drawable.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.views.FrescoImageView;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailModel.OrderProductBean, BaseViewHolder> {
    public OrderDetailsAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.OrderProductBean item) {

        FrescoImageView iv_video = helper.getView(R.id.iv_video);
        FrescoImageView iv_book = helper.getView(R.id.iv_book);
        FrescoImageView iv_audio = helper.getView(R.id.iv_audio);
        TextView tv_productName = helper.getView(R.id.tv_productName);
        TextView tv_introduction = helper.getView(R.id.tv_introduction);
        FrescoImageView fiv_goods_subscribe = helper.getView(R.id.fiv_goods_subscribe);
        TextView tv_price = helper.getView(R.id.tv_price);

        String product_cover = item.getProduct_cover();
        tv_productName.setText(item.getProduct_name());
        // The price text is used unchanged, so a value of "9.90" appears as "9.90".
        tv_price.setText(item.getProduct_price());

        // The type is joined with "" so the switch can match string labels; a type of 4 becomes
        // "4" and selects the audio cover.
        switch (item.getProduct_type() + "") {
            //视频
            case "1":
                tv_introduction.setText("视频");
                // All three visibilities are set in each branch, because a reused row may still
                // show the previous item's cover view.
                iv_book.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_audio.setVisibility(View.GONE);
                iv_video.setImageURI("http://api.server.example/" + product_cover);

                break;
            //书籍
            case "2":
                tv_introduction.setText("书籍");
                iv_book.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.GONE);
                iv_audio.setVisibility(View.GONE);
                iv_book.setImageURI("http://api.server.example/" + product_cover);

                break;
            //直播
            case "3":
                tv_introduction.setText("直播");
                iv_book.setVisibility(View.GONE);
                iv_audio.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_video.setImageURI("http://api.server.example/" + product_cover);

                break;
            //音频
            case "4":
                tv_introduction.setText("音频");
                iv_book.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                iv_audio.setVisibility(View.VISIBLE);
                iv_audio.setImageURI("http://api.server.example/" + product_cover);

                break;
            // Types other than "1" to "4" fall back to the video cover and set no label.
            default:
                iv_book.setVisibility(View.GONE);
                iv_video.setVisibility(View.VISIBLE);
                iv_audio.setVisibility(View.GONE);
                iv_video.setImageURI("http://api.server.example/" + product_cover);

                break;
        }
        String product_attr = item.getProduct_attr();
        // Every product must carry an attribute, because a null value makes this switch throw
        // NullPointerException.
        switch (product_attr) {
            //付费
            case "1":
                break;
            //限免
            case "2":
                // Limited-free ("2") and VIP-free ("3") hide the badge and assign its drawable;
                // paid ("1") and password ("4") leave it unchanged.
                fiv_goods_subscribe.setVisibility(View.GONE);
                fiv_goods_subscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            //VIP免费
            case "3":
                fiv_goods_subscribe.setVisibility(View.GONE);
                fiv_goods_subscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            //密码观看
            case "4":

                break;
        }

    }
}
