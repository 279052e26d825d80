/*
 * Binds the user's own audio products to the audio row layout. Each row shows the title, the
 * introduction, the chapter count followed by the course word, and a cover loaded through Fresco
 * from a base URL plus the product's cover path. Tapping a row starts the audio player screen for
 * that product. setActivity must run before binding because the chapter text and the click both
 * use the stored Activity.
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
import com.bradelin.edu.ui.AudioPlayActivity;
import com.bradelin.edu.ui.bean.MyAudioListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MyAudioListAdapter extends BaseQuickAdapter<MyAudioListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public MyAudioListAdapter(List<MyAudioListModel.InfoBean> data) {
        super(R.layout.item_home_human_chanel, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAudioListModel.InfoBean item) {

        FrescoImageView mFIVAudioCover = helper.getView(R.id.fiv_audio_cover);
        ImageView mIVAudioPlay = helper.getView(R.id.iv_audio_play);
        TextView mTvAudioTitle = helper.getView(R.id.tv_adio_title);
        TextView mTvAudioContent = helper.getView(R.id.tv_audio_content);
        TextView mTvClass = helper.getView(R.id.tv_class);

        mTvAudioTitle.setText(item.getProduct_name());
        mTvAudioContent.setText(item.getProduct_introduction());
        // The chapter count and the course string are joined with no space, e.g. 6 gives "6"
        // followed by the course string.
        mTvClass.setText(item.getProduct_chapters_num() + mActivity.getString(R.string.course));
        mFIVAudioCover.setImageURI("http://api.example/" + item.getProduct_cover());

        // The player intent carries the product id as the goods_id string and adds
        // FLAG_ACTIVITY_NEW_TASK, which none of the other row launches in these adapters add.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, AudioPlayActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
}
