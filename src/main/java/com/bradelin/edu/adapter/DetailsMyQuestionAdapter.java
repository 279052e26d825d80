/*
 * Binds a user's question into item_my_question: avatar from a fixed base URL, nickname, time
 * formatted by TimeUtils, and content. Its child replies are rendered into tv_replymsg as one
 * styled text. Each reply becomes a line made of speaker, a grey reply word, target, ": " and
 * content. Both names and the content are ClickableSpans that report the question position and the
 * reply index to OnActionListener.onReplyTwo. Lines are joined by newlines, and LinkMovementMethod
 * lets the spans receive taps.
 */
package com.bradelin.edu.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.zhibo.GlideUtil;

public class DetailsMyQuestionAdapter extends BaseQuickAdapter<GetUserQuestionListBean.InfoBean, BaseViewHolder> {

    /**
     * Supplied in the constructor and may be null; every span checks it before calling it.
     */
    private OnActionListener mOnActionListener;

    public DetailsMyQuestionAdapter(OnActionListener l) {
        super(R.layout.item_my_question);
        this.mOnActionListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetUserQuestionListBean.InfoBean item) {
        CircleImageView iv_icon=helper.getView(R.id.iv_icon);
        GlideUtil.showAvatarCircle("http://api.course.example/"+item.getHeadimg(),iv_icon);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_date,TimeUtils.stampToDate(item.getCreate_time()));
        helper.setText(R.id.tv_content,item.getContent());
        final TextView tv_replymsg=helper.getView(R.id.tv_replymsg);
        // refreshItemView reads the question back from getData() by this position instead of using
        // item, so the position must index the same entry.
        refreshItemView(helper.getAdapterPosition(),tv_replymsg);
    }

    private void refreshItemView(final int position, TextView tv_comments) {
        // A null or empty child list hides the reply view. Visibility is set on both paths because
        // a recycled row would otherwise keep the previous state.
        if (getData().get(position).getChild() != null && getData().get(position).getChild().size() > 0) {
            tv_comments.setVisibility(View.VISIBLE);
            //创建一个SpannableStringBuilder对象，连接多个字符串
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < getData().get(position).getChild().size(); i++) {
                SpannableStringBuilder wz_builder = new SpannableStringBuilder();
                String fontStr1 = "";
                String fontStr2 = "";
                // Type "1" puts the nickname first and the teacher name second; any other type
                // swaps them. Only the second name gets +"", so a null there shows as "null".
                if ("1".equals(getData().get(position).getChild().get(i).getType())){
                    fontStr1=getData().get(position).getChild().get(i).getNickname();
                    fontStr2=getData().get(position).getChild().get(i).getTeacher_name();
                }else {
                    fontStr1=getData().get(position).getChild().get(i).getTeacher_name();
                    fontStr2=getData().get(position).getChild().get(i).getNickname()+"";
                }
                // The loop variable i changes, so it cannot be captured by the anonymous spans and
                // is copied here; each reply's spans report their own index.
                final Integer clickIndex = i;
                //评论人
                int length1 = fontStr1.length();
                wz_builder.append(fontStr1);
                // Clickable speaker name covering characters 0 to length1, drawn in blue with no
                // underline.
                wz_builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //给关键字单独设置点击事件
                        if (mOnActionListener != null) {
                            mOnActionListener.onReplyTwo(position, clickIndex);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //给关键字单独设置颜色
                        ds.setColor(ContextCompat.getColor(mContext,R.color.blue));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, 0, length1, 0);

                // The reply word from resources, padded with one space on each side, is only
                // greyed, not clickable.
                String huifu = " " + mContext.getString(R.string.reply) + " ";
                wz_builder.append(huifu);
                wz_builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_999999)), length1, length1 + huifu.length(), 0);
                //被回复人
                wz_builder.append(fontStr2);
                // The target name starts right after the speaker and separator; its span ends that
                // far plus the target's length.
                wz_builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //给关键字单独设置点击事件
                        if (mOnActionListener != null) {
                            mOnActionListener.onReplyTwo(position, clickIndex);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //给关键字单独设置颜色
                        ds.setColor(ContextCompat.getColor(mContext,R.color.app_blue));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, length1 + huifu.length(), length1 + huifu.length() + fontStr2.length(), 0);
                //记录一下总长度
                int comment_length = length1 + fontStr2.length()+ huifu.length();
                // Offsets are counted by hand. For example, speaker "Amy" (3), a 7-character
                // separator and target "Li" (2) give 12; adding 2 for ": " makes the content start
                // at 14.
                wz_builder.append(": ");
                comment_length += 2;

                // fontStr2 is reused here for the reply content; +"" turns a null content into
                // "null".
                fontStr2 = getData().get(position).getChild().get(i).getContent()+"";
                SpannableString spannableString1 = new SpannableString(fontStr2);
                wz_builder.append(spannableString1);
                wz_builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //给关键字单独设置点击事件
                        if (mOnActionListener != null) {
                            mOnActionListener.onReplyTwo(position, clickIndex);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //给关键字单独设置颜色
                        ds.setColor(ContextCompat.getColor(mContext,R.color.color_333333));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, comment_length, comment_length + spannableString1.length(), 0);
                // Each reply line is appended to the whole text, with a newline after every line
                // except the last.
                builder.append(wz_builder);

                if (i != getData().get(position).getChild().size() - 1) {
                    builder.append("\n");
                }
            }
            tv_comments.setText(builder);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            tv_comments.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tv_comments.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the host; within this adapter only onReplyTwo is invoked, with the question
     * position and the reply index.
     */
    public interface OnActionListener {
        void onLongClick(int position);

        void onReply(int position);

        void onReplyTwo(int position, int index);

        void onDetailClick(int position);

        void onUserIconClick(int position);
    }
}
