/*
 * Renders a list of comments into a LinearLayout of TextViews, reusing existing child views and
 * inflating new ones only when the layout has fewer children than comments. Each comment becomes
 * markup wrapped in CustomTagHandler's tags and is parsed with the given tag handler. The view is
 * then tagged with the data that the span callbacks read back. Leftover children are hidden rather
 * than removed, so a later call can reuse them.
 */
package com.bradelin.edu.widget.comment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.StringUtil;

import java.util.List;

public class CommentFun {

    /**
     * Every child of layoutCommentList must be a TextView, because children are cast directly. For
     * example, with 3 comments and 5 children, children 0–2 are refilled and 3–4 are set GONE;
     * with 3 comments and 1 child, two views are inflated and appended.
     */
    public static void parseCommentList(Context mContext, List<CommentInfo> commentInfoList, LinearLayout layoutCommentList, Html.TagHandler customTagHandler) {
        int i;
        for (i = 0; i < commentInfoList.size(); i++) {

            TextView textComment = (TextView) layoutCommentList.getChildAt(i);

            if (textComment==null) {
                textComment = (TextView) View.inflate(mContext, R.layout.view_comment_list_item, null);
                layoutCommentList.addView(textComment);
            }

            // Needed because an earlier call may have hidden this reused view.
            textComment.setVisibility(View.VISIBLE);
            String html;
            // A non-empty tonickname picks the reply form, e.g. "Alice 回复 Bob: hi"; otherwise the
            // text reads "Alice: hi". Each part sits inside its own tag so the handler can place a
            // span on exactly that range.
            if (StringUtil.isNotEmpty(commentInfoList.get(i).getTonickname())) {
                html = String.format("<html><%s>%s</%s> 回复 <%s>%s</%s>: <%s>%s</%s><html>",
                        CustomTagHandler.TAG_COMMENTATOR, escape(commentInfoList.get(i).getNickname()), CustomTagHandler.TAG_COMMENTATOR,
                        CustomTagHandler.TAG_RECEIVER, escape(commentInfoList.get(i).getTonickname()), CustomTagHandler.TAG_RECEIVER,
                        CustomTagHandler.TAG_CONTENT, escape(commentInfoList.get(i).getComment()), CustomTagHandler.TAG_CONTENT);
            } else {
                html = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>",
                        CustomTagHandler.TAG_COMMENTATOR, escape(commentInfoList.get(i).getNickname()), CustomTagHandler.TAG_COMMENTATOR,
                        CustomTagHandler.TAG_CONTENT, escape(commentInfoList.get(i).getComment()), CustomTagHandler.TAG_CONTENT);
            }
            textComment.setText(Html.fromHtml(html, null, customTagHandler));

            textComment.setClickable(true);
            // Each view gets its own movement method, so each keeps its own press timing.
            textComment.setMovementMethod(new MyLinkMovementMethod());
            UserBean user = new UserBean(commentInfoList.get(i).getUserId(), commentInfoList.get(i).getNickname());
            // The receiver UserBean is built even for plain comments, holding replyId and a
            // possibly empty name.
            UserBean reply = new UserBean(commentInfoList.get(i).getReplyId(), commentInfoList.get(i).getTonickname());
            textComment.setTag(CustomTagHandler.KEY_COMMENTATOR, user);
            textComment.setTag(CustomTagHandler.KEY_RECEIVER, reply);
            // Stored per view so the content span's long click can report this row's list, index
            // and IDs without any other lookup.
            textComment.setTag(CustomTagHandler.KEY_COMMENT_SOURCE_COMMENT_LIST, commentInfoList);
            textComment.setTag(CustomTagHandler.COMMENT_LIST, layoutCommentList);
            textComment.setTag(CustomTagHandler.POSITION, i);
            String commentID = commentInfoList.get(i).getID();
            String contentId = commentInfoList.get(i).getContentId();
            textComment.setTag(CustomTagHandler.COMMENT_ID, commentID);
            textComment.setTag(CustomTagHandler.CONTENT_ID, contentId);
        }
        // 如果删除了评论 隐藏删除的评论item
        while (i < layoutCommentList.getChildCount()) {
            layoutCommentList.getChildAt(i).setVisibility(View.GONE);
            i++;
        }
    }

    // User text must not be parsed as markup; null stays "null" as String.format would print it
    private static String escape(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

}
