/*
 * Binds each classification product into an item_course row. The cover is loaded from a fixed base
 * URL joined with the item's cover path, and the title is set. A count label is chosen by the
 * item's type and a price label by its attr. Tapping the row opens one of four detail screens,
 * also chosen by type, and passes the product id under the "goods_id" extra. The click handler
 * keeps the type and id read when the row was bound.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.utils.ArithUtil;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.math.BigDecimal;

public class CourseClassificationAdapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {

    public CourseClassificationAdapter(){
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassificationProductBean.InfoBean item) {
        FrescoImageView fiv_live_cover=helper.getView(R.id.fiv_live_cover);
        // Plain string joining, so a null cover path ends the URL with the text "null".
        fiv_live_cover.setImageURI( "http://api.course.example/"+item.getCover());
        helper.setText(R.id.tv_title,item.getName());
        String type = item.getType();
        final String product_id = item.getProduct_id();
        // Type "1" opens the video detail, "2" the book detail, "3" the live detail and "4" the
        // audio detail; any other type makes the tap do nothing.
        helper.itemView.setOnClickListener(v -> {
            LogUtils.w("type:"+type);
            switch (type){
                case "1":
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id",product_id));
                    break;
                case "3":
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
        // Types "1" and "3" share the views wording, "2" uses the download wording and "4" the
        // listen wording; for any other type tv_number is not touched here, so it keeps whatever
        // it already showed.
        switch (item.getType()){
            case "1":
                helper.setText(R.id.tv_number, item.getView_num()+mContext.getString(R.string.people_have_views));
                break;
            case "2":
                helper.setText(R.id.tv_number, item.getView_num()+mContext.getString(R.string.people_have_download));
                break;
            case "3":
                helper.setText(R.id.tv_number, item.getView_num()+mContext.getString(R.string.people_have_views));
                break;
            case "4":
                helper.setText(R.id.tv_number, item.getView_num()+mContext.getString(R.string.people_have_hear));
                break;
            default:
                break;
        }
        // attr is parsed as an integer, so a non-numeric attr throws NumberFormatException. In the
        // charged and default branches the price string is also parsed as a BigDecimal and must be
        // numeric.
        switch (Integer.valueOf(item.getAttr())){
            case 1://收费
                if (ArithUtil.comp(new BigDecimal(item.getPrice()), new BigDecimal(0)).intValue() == 1) {
                    helper.setText(R.id.tv_price, "¥" + item.getPrice());
                } else {
                    helper.setText(R.id.tv_price, "免费");
                }
                break;
            case 2://免费
                helper.setText(R.id.tv_price, "免费");
                break;
            case 3://vip
                helper.setText(R.id.tv_price, "VIP");
                break;
            case 4://密码
                helper.setText(R.id.tv_price, "密码收看");
                break;
            // Unknown attr values use the same price check as the charged case: the yen price when
            // ArithUtil.comp against zero yields 1, otherwise the free label.
            default:
                if (ArithUtil.comp(new BigDecimal(item.getPrice()), new BigDecimal(0)).intValue() == 1) {
                    helper.setText(R.id.tv_price, "¥" + item.getPrice());
                } else {
                    helper.setText(R.id.tv_price, "免费");
                }
                break;
        }
    }
}
