/*
 * Binds each study or training entry to a row. The row shows the cover from a fixed host prefix,
 * the title and introduction, a count label and icon chosen by the type string, and a fee or VIP
 * badge chosen by the attr string. Tapping the whole row opens the detail screen for the type ("1"
 * video, "2" book, "3" live, "4" audio) with the entry's product id. A tap inside item_layout is
 * also reported to the host as a child click.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.StudyAndTrainingModel;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 我的学习和培训
 */
public class StudyAndTrainingAdapter extends BaseQuickAdapter<StudyAndTrainingModel.InfoBean, BaseViewHolder> {

    /**
     * Stores the given type string in mType.
     */
    public StudyAndTrainingAdapter(String type) {
        super(R.layout.item_train_study);
        this.mType = type;
    }

    private String mType;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyAndTrainingModel.InfoBean infoBean) {
        FrescoImageView ivCover = baseViewHolder.getView(R.id.fiv_cover);
        FrescoImageView fivGoodsSubscribe = baseViewHolder.getView(R.id.fivGoodsSubscribe);
        ivCover.setImageURI("http://api.learning.example/" + infoBean.getCover());
        baseViewHolder.setText(R.id.tv_title, infoBean.getName());
        baseViewHolder.setText(R.id.tv_introduction, infoBean.getIntroduction());
        // Registers item_layout so that the host's child click listener receives taps on it with
        // this row's position.
        baseViewHolder.addOnClickListener(R.id.item_layout);
        TextView textView = baseViewHolder.getView(R.id.tv_class);
        ImageView ivType = baseViewHolder.getView(R.id.iv_type);
        // The id and type are captured on each bind, so the row-tap lambda uses the values of the
        // entry this row currently shows.
        String goodsId = infoBean.getProduct_id();
        String type = infoBean.getType();
        // Each branch sets the visibility of both the label and the icon, because reused rows
        // would otherwise keep the previous entry's state. Type "2" shows the total-and-book text
        // with no icon, and "3" shows only the live icon.
        switch (type) {
            case "1":
                textView.setText(infoBean.getChapters_num() + mContext.getString(R.string.course));
                textView.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource( R.drawable.video_play);
                break;
            case "2":
                textView.setText( mContext.getString(R.string.total) + infoBean.getChapters_num() + mContext.getString(R.string.book));
                textView.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.GONE);
                break;
            case "3":
                textView.setVisibility(View.GONE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.icon_audio_play);
                textView.setText(infoBean.getChapters_num() + mContext.getString(R.string.course));
                textView.setVisibility(View.VISIBLE);
                break;
            default:
                textView.setVisibility(View.GONE);
                ivType.setVisibility(View.GONE);
                break;
        }
        // Replaced on each bind. Type codes other than 1–4 make the tap do nothing.
        baseViewHolder.itemView.setOnClickListener(v -> {
            switch (type) {
                case "1":
                        mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                                .putExtra("goods_id", goodsId));
                    break;
                case "2":
                        mContext.startActivity(new Intent(mContext, BooksDetailActivity.class)
                                .putExtra("goods_id", goodsId));
                    break;
                case "3":
                        mContext.startActivity(new Intent(mContext, LivesDetailActivity.class)
                                .putExtra("goods_id", goodsId));
                    break;
                case "4":
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class)
                            .putExtra("goods_id", goodsId));
                    break;
            }
        });
        // attr arrives as a string here. "2" shows the fee badge, "3" the VIP badge, and every
        // other value hides it.
        switch (infoBean.getAttr()) {
            case "1":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case "2":     //2为收费
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case "3":
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case "4":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }
    }

}
