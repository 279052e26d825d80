/*
 * Binds a question that a student asked: the asker's round avatar via GlideUtil, the nickname, the
 * creation time formatted by TimeUtils, and the question text behind a coloured prefix. Below it
 * come the related product's cover, title and introduction, a fee or VIP badge chosen by the int
 * attr code, and a count label and icon chosen by the type string. Taps on the reply button and
 * the item area are not handled here. They are registered as child clicks, so the hosting screen
 * receives them through the adapter's child click listener.
 */
package com.bradelin.edu.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.TeacherQuestionListBean;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.GlideUtil;

public class StudentQuestionsAdapter  extends BaseQuickAdapter<TeacherQuestionListBean.InfoBean, BaseViewHolder> {
    public StudentQuestionsAdapter() {
        super(R.layout.item_student_questions);
    }
    @Override
    protected void convert(BaseViewHolder holder, TeacherQuestionListBean.InfoBean infoBean) {
        CircleImageView iv_icon = holder.getView(R.id.iv_icon);
        // The avatar path is joined to the fixed host prefix before GlideUtil loads it into the
        // circular view.
        GlideUtil.showAvatarCircle("http://api.learning.example/" + infoBean.getHeadimg(), iv_icon);
        holder.setText(R.id.tv_name,infoBean.getNickname());
        holder.setText(R.id.tv_date, TimeUtils.stampToDate(infoBean.getCreate_time()));
        // The prefix "向你提问:" is exactly 5 characters, so the span from 0 to 5 colours only the
        // prefix. If the prefix changes, the span's end index must change with it.
        SpannableStringBuilder builder = new SpannableStringBuilder("向你提问:" + infoBean.getContent());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_blue));
        builder.setSpan(redSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_content,builder);
        FrescoImageView frescoImageView = holder.getView(R.id.fiv_live_cover);
        frescoImageView.setImageURI("http://api.learning.example/" + infoBean.getCover());
        FrescoImageView fivGoodsSubscribe = holder.getView(R.id.fivGoodsSubscribe);
        holder.setText(R.id.tv_title,infoBean.getName());
        holder.setText(R.id.tv_introduction,infoBean.getIntroduction());
        // attr 2 shows the fee badge and 3 shows the VIP badge; 1, 4 and any other value hide it.
        // Every branch sets the visibility because recycled rows keep whatever the last item left.
        switch (infoBean.getAttr()) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:     //2为收费
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }
        TextView textView = holder.getView(R.id.tv_class);
        ImageView ivType = holder.getView(R.id.iv_type);
        // Type "1" shows the chapter count with the course unit and a play icon. "2" shows the
        // total-and-book text with no icon, "3" shows only the live icon, and "4" shows the
        // chapter count with an audio icon. Any other value hides both views.
        switch (infoBean.getType()) {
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
        // Child click ids must be registered on each bind so that the adapter reports taps on
        // these views with this row's position.
        holder.addOnClickListener(R.id.tv_reply);
        holder.addOnClickListener(R.id.lin_item);
    }
}
