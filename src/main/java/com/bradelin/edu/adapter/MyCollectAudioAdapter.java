/*
 * Binds collected audio products to the audio row layout that MyAudioListAdapter also uses. Each
 * row shows the name, introduction, chapter count with the course word, a Fresco cover from a base
 * URL plus path, and a fee or member badge chosen by attr. A row tap opens the audio detail screen
 * rather than the player. setActivity must be called first, as the text, drawables and the click
 * depend on the Activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MyCollectAudioAdapter extends BaseQuickAdapter<MyCollectGoodsListModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;

    public MyCollectAudioAdapter(List<MyCollectGoodsListModel.InfoBean> data) {
        super(R.layout.item_home_human_chanel, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectGoodsListModel.InfoBean item) {
        FrescoImageView mFIVAudioCover = helper.getView(R.id.fiv_audio_cover);
        FrescoImageView mFIVGoodsSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        ImageView mIVAudioPlay = helper.getView(R.id.iv_audio_play);
        TextView mTVAudioTitle = helper.getView(R.id.tv_adio_title);
        TextView mTVClass = helper.getView(R.id.tv_class);
        TextView mTVAudioContent = helper.getView(R.id.tv_audio_content);

        mTVAudioTitle.setText(item.getName());
        mTVAudioContent.setText(item.getIntroduction());
        // The count and the course string are joined directly, e.g. 10 gives "10" followed by the
        // course string.
        mTVClass.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        mFIVAudioCover.setImageURI("http://api.example/" + item.getCover());

        // Only attr 2 and 3 make the badge visible, with the fee or member icon. All other values
        // hide it, resetting recycled rows.
        switch (item.getAttr()) {
            case 1:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
        }

        // Opens AudioDetailActivity with the product id as the goods_id string extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }

}
