/*
 * Binds one comment into item_evaluation: avatar loaded by GlideUtil from a fixed base URL,
 * nickname, time formatted by TimeUtils, and text. Its child list becomes a reply thread inside
 * tv_replymsg. refreshItemView builds one line per reply from a speaker name, a greyed reply word,
 * a target name, ": " and the reply text. The names and the text carry ClickableSpans that pass
 * the comment position and reply index to OnActionListener.onReplyTwo. The lines are joined by
 * newlines, and LinkMovementMethod makes the spans tappable.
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
import com.bradelin.edu.ui.bean.EvaluationBean;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.zhibo.GlideUtil;

/**
 * @ClassName EvaluationAdapter.java
 * @Description 评论
 */
public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.InfoBean, BaseViewHolder> {

    /**
     * Given in the constructor and may be null; every span checks it before calling onReplyTwo.
     */
    private OnActionListener mOnActionListener;

    public EvaluationAdapter(OnActionListener l) {

        super(R.layout.item_evaluation);

        this.mOnActionListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluationBean.InfoBean item) {

        CircleImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtil.showAvatarCircle("http://api.course.example/" + item.getHeadimg(), iv_icon);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_date, TimeUtils.stampToDate(item.getCreate_time()));
        helper.setText(R.id.tv_content, item.getContent());
        final TextView tv_replymsg = helper.getView(R.id.tv_replymsg);
        // refreshItemView uses the position, not item: it fetches the comment again from
        // getData(), so this position has to point at the same entry.
        refreshItemView(helper.getAdapterPosition(), tv_replymsg);
    }

    private void refreshItemView(final int position, TextView tv_comments) {

        // The view is shown or hidden on each bind so a recycled row never keeps a thread from an
        // earlier comment.
        if (getData().get(position).getChild() != null && getData().get(position).getChild().size() > 0) {

            tv_comments.setVisibility(View.VISIBLE);

            //创建一个SpannableStringBuilder对象，连接多个字符串
            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int i = 0; i < getData().get(position).getChild().size(); i++) {

                SpannableStringBuilder wz_builder = new SpannableStringBuilder();

                String fontStr1 = ""; String fontStr2 = "";

                // Reply type "1" orders nickname then teacher name; other types put the teacher
                // first. Only the second name is joined with "", turning null into "null".
                if ("1".equals(getData().get(position).getChild().get(i).getType())) {

                    fontStr1 = getData().get(position).getChild().get(i).getNickname();
                    fontStr2 = getData().get(position).getChild().get(i).getTeacher_name();

                } else {

                    fontStr1 = getData().get(position).getChild().get(i).getTeacher_name();
                    fontStr2 = getData().get(position).getChild().get(i).getNickname() + "";

                }

                // The loop index i is not effectively final, so it is copied here for the
                // anonymous spans; each line's spans thus carry their own reply index.
                final Integer clickIndex = i;

                //评论人
                int length1 = fontStr1.length();

                wz_builder.append(fontStr1);
                // Speaker name span from 0 to length1: blue, no underline, and a tap reports this
                // reply.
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
                        ds.setColor(ContextCompat.getColor(mContext, R.color.blue));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, 0, length1, 0);

                // The separator is the reply string resource with a space on either side; it only
                // gets a grey color span and no click.
                String huifu = " " + mContext.getString(R.string.reply) + " ";
                wz_builder.append(huifu);
                wz_builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), length1, length1 + huifu.length(), 0);
                //被回复人
                wz_builder.append(fontStr2);
                // The target name span begins at length1 plus the separator length and covers the
                // target's characters.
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
                        ds.setColor(ContextCompat.getColor(mContext, R.color.app_blue));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, length1 + huifu.length(), length1 + huifu.length() + fontStr2.length(), 0);
                //记录一下总长度
                int comment_length = length1 + fontStr2.length() + huifu.length();
                // Worked offsets: speaker "Ann" (3), a 7-character separator and target "Bo" (2)
                // make 12, then ": " adds 2, so the reply text begins at index 14.
                wz_builder.append(": ");
                comment_length += 2;

                // fontStr2 now holds the reply text; joining with "" turns a null text into
                // "null".
                fontStr2 = getData().get(position).getChild().get(i).getContent() + "";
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
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, comment_length, comment_length + spannableString1.length(), 0);
                // Newlines separate the lines; none follows the final reply.
                builder.append(wz_builder);

                if (i != getData().get(position).getChild().size() - 1) {
                    builder.append("\n");
                }
            }

            tv_comments.setText(builder);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpans'
            // onClick.
            tv_comments.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            tv_comments.setVisibility(View.GONE);
        }
    }

    /**
     * Host callbacks; this adapter itself only calls onReplyTwo.
     */
    public interface OnActionListener {
        void onLongClick(int position);

        void onReply(int position);

        void onReplyTwo(int position, int index);

        void onDetailClick(int position);

        void onUserIconClick(int position);
    }
}
