/*
 * Renders each answered question as a row showing the teacher's avatar, name and date, the reply
 * text with a colored prefix, and a summary of the related product. The attr code picks a price
 * badge, and the type code picks a count line and type icon. Taps on the reply button and the item
 * area are registered as child clicks, so the adapter's owner handles them through its child-click
 * listener.
 */
package com.bradelin.edu.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.UserQuestionListBean;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.GlideUtil;

public class MyQuestionAdapter extends BaseQuickAdapter<UserQuestionListBean.InfoBean, BaseViewHolder> {

    public MyQuestionAdapter() {
        super(R.layout.item_student_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQuestionListBean.InfoBean item) {
        CircleImageView ivIcon = helper.getView(R.id.iv_icon);
        // The teacher cover path is appended to the server base address and loaded as a circular
        // avatar.
        GlideUtil.showAvatarCircle("http://api.edu-app.example/" + item.getTeacher_cover(), ivIcon);
        helper.setText(R.id.tv_name, item.getTeacher_name());
        helper.setText(R.id.tv_date, TimeUtils.stampToDate(item.getCreate_time()));
        // The prefix meaning "replied to you:" is five characters long, so the span from 0 to 5
        // colors only that prefix in app blue. The content after it keeps the default color.
        SpannableStringBuilder style = new SpannableStringBuilder("向你回复:" + item.getContent());
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_content, style);

        FrescoImageView fivLiveCover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView fivGoodsSubscribe = helper.getView(R.id.fivGoodsSubscribe);
        fivLiveCover.setImageURI("http://api.edu-app.example/" + item.getCover());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        // Attr 2 shows the fee badge and attr 3 the VIP badge. Attr 1, attr 4 and any other value
        // hide the badge, which also clears it on rows reused from a badged item.
        switch (item.getAttr()) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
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
        TextView tvClass = helper.getView(R.id.tv_class);
        ImageView ivType = helper.getView(R.id.iv_type);
        // Type "1" shows the count followed by the course string, for example 12 plus course, with
        // the video_play icon. Type "2" shows the total string, the count and the book string with
        // no icon. Type "3" shows only the live icon, and type "4" shows the audio icon with the
        // course count. Any other type hides both views.
        switch (item.getType()) {
            case "1":
                tvClass.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvClass.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                tvClass.setText(mContext.getString(R.string.total) + item.getChapters_num() + mContext.getString(R.string.book));
                tvClass.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.GONE);
                break;
            case "3":
                tvClass.setVisibility(View.GONE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.icon_audio_play);
                tvClass.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvClass.setVisibility(View.VISIBLE);
                break;
            default:
                tvClass.setVisibility(View.GONE);
                ivType.setVisibility(View.GONE);
                break;
        }
        // BaseQuickAdapter passes taps on these two child ids to its OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.lin_item);
    }
}
