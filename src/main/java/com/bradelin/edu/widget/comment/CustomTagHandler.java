/*
 * Turns the commentator, receiver and content tags produced by CommentFun into styled, touchable
 * spans while Html.fromHtml parses the markup. Each opening tag records the current output length
 * in mMaps, and the matching closing tag reads it back. That range is then covered with a
 * TextAppearanceSpan plus one of three BaseClickableSpan objects built in the constructor.
 * MyLinkMovementMethod later finds those spans under a touch and calls onClick or onLongClick. The
 * content span's long click forwards the comment data, which CommentFun stored as view tags, to
 * the OnCommentClickListener.
 */
package com.bradelin.edu.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {

    public static final String TAG_COMMENTATOR = "commentator";
    public static final String TAG_RECEIVER = "receiver";
    public static final String TAG_CONTENT = "content";

    /**
     * Keys for View.setTag: CommentFun stores each row's data under them and the content span
     * reads the same keys back, so both sides must use these constants.
     */
    public static final int KEY_COMMENTATOR = -2016;
    public static final int KEY_RECEIVER = -20162;
    public static final int KEY_COMMENT_SOURCE_COMMENT_LIST = -200162;
    /**
     * Keys into mMaps, not view tags; each holds the output offset where a tag of that kind last
     * opened.
     */
    public static final int KEY_COMMENTATOR_START = 1;
    public static final int KEY_RECEIVER_START = 11;
    public static final int KEY_CONTENT_START = 21;
    public static final int COMMENT_LIST = -200000;
    public static final int COMMENT_ID = -200002;
    public static final int CONTENT_ID = -200003;
    public static final int POSITION = -200004;


    /**
     * One span object per tag kind is shared by all text this handler parses; the touched view
     * arrives as the callback argument, which is how rows are told apart.
     */
    private ClickableSpan mCommentatorSpan;
    private ClickableSpan mReceiverSpan;
    private ClickableSpan mContentSpan;
    private HashMap<Integer, Integer> mMaps;
    private Context mContext;

    /**
     * In this class the listener is used only by the content span's long click.
     */
    public CustomTagHandler(Context context, final OnCommentClickListener listener) {
        mMaps = new HashMap<>();
        mContext = context;
        mCommentatorSpan = new BaseClickableSpan() {

            @Override
            public void onClick(View widget) {
                // 点击
                LogUtils.w("onClick");
            }

            @Override
            public void onLongClick(View view) {
                LogUtils.w("onLongClick");
            }
        };
        mReceiverSpan = new BaseClickableSpan() {

            @Override
            public void onClick(View widget) {
            }

            @Override
            public void onLongClick(View view) {
                LogUtils.w("onLongClick");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF5A80A2"));// 设置超链接颜色
                ds.setUnderlineText(false); // 设置是否添加下划线
            }

        };
        mContentSpan = new BaseClickableSpan() {

            @Override
            public void onClick(View widget) {
            }

            // Reads the tags that parseCommentList set on the same TextView, so it works only for
            // views filled by that method.
            @Override
            public void onLongClick(View view) {
                listener.longClick(view,
                        (UserBean) view.getTag(KEY_COMMENTATOR),
                        (String) view.getTag(COMMENT_ID),
                        (List<CommentInfo>) view.getTag(KEY_COMMENT_SOURCE_COMMENT_LIST),
                        (int) view.getTag(POSITION));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#333333"));// 设置超链接颜色
                ds.setUnderlineText(false); // 设置是否添加下划线
            }
        };
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared in lower case; any other tag is returned from here untouched.
        if (!tag.toLowerCase().equals(TAG_COMMENTATOR) &&
                !tag.toLowerCase().equals(TAG_RECEIVER) &&
                !tag.toLowerCase().equals(TAG_CONTENT)
                ) {
            return;
        } else if (opening) { //标签开始
            // Offsets are taken at the opening tag. In "<commentator>Alice</commentator>:
            // <content>hi</content>", for example, the commentator range is 0 to 5, and content
            // opens at 7 and closes at 9.
            int length = output.length();
            if (tag.toLowerCase().equals(TAG_COMMENTATOR)) {
                mMaps.put(KEY_COMMENTATOR_START, length);
            } else if (tag.toLowerCase().equals(TAG_RECEIVER)) {
                mMaps.put(KEY_RECEIVER_START, length);
            } else if (tag.toLowerCase().equals(TAG_CONTENT)) {
                mMaps.put(KEY_CONTENT_START, length);
            }
        } else {
            // The start comes from the last opening of the same kind, so nested tags of one kind
            // would overwrite it. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside the span.
            int length = output.length(); //标签结束
            if (tag.toLowerCase().equals(TAG_COMMENTATOR)) {
                int start = mMaps.get(KEY_COMMENTATOR_START);
                output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(mCommentatorSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_RECEIVER)) {
                int start = mMaps.get(KEY_RECEIVER_START);
                output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(mReceiverSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_CONTENT)) {
                int start = mMaps.get(KEY_CONTENT_START);
                output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(mContentSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
    }

    /**
     * Adds onLongClick to ClickableSpan so MyLinkMovementMethod can choose between the two by
     * press duration. The default drawing colours the text without an underline, and subclasses
     * may override it.
     */
    abstract class BaseClickableSpan extends ClickableSpan {

        public abstract void onClick(View view);

        public abstract void onLongClick(View view);

        public BaseClickableSpan() {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF5A80A2"));// 设置超链接颜色
            ds.setUnderlineText(false); // 设置是否添加下划线
        }
    }
    /**
     * Callbacks for comment interactions. In this class only longClick is invoked, with the
     * commentator, comment ID, backing list and row index taken from the view tags.
     */
    public interface OnCommentClickListener {
        void onCommentatorClick(View widget, UserBean data);
        void onReceiverClick(View widget, UserBean receiver);
        void onContentClick(View widget, int position, UserBean data, List<CommentInfo> commentInfoList, LinearLayout layoutCommentList);
        void longClick(View view, UserBean data,String id, List<CommentInfo> commentInfoList, int position);

    }
}
