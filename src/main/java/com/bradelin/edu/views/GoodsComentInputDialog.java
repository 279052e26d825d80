/*
 * Rating dialog built on CommonDialogTip: it adds a five-star bar and a comment field to mBody and
 * overrides onButton. Confirm needs at least one star and a non-blank comment, then reports the
 * text and the whole-star grade and closes; cancel closes without a callback.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.ToastUtils;

/**
 * 商品评价: a 1-5 star grade and a comment. Confirm reports both once each is given; cancel only
 * closes.
 */
public class GoodsComentInputDialog extends CommonDialogTip {
    private RatingBar rbGrade;
    private EditText etComment;
    private OnCallBack mOnCallBack;

    public GoodsComentInputDialog(Activity activity, String type, OnCallBack onCallBack) {
        // The base gets no callback and null content, so its content line is hidden and only this
        // class's own callback fires.
        super(activity, "评价", null, activity.getString(R.string.cancel), activity.getString(R.string.confirm), null);
        this.mOnCallBack = onCallBack;
        rbGrade = new RatingBar(activity);
        rbGrade.setNumStars(5);
        // A step size of 1 keeps ratings whole, so the int cast below loses nothing: 4 stars
        // reports "4".
        rbGrade.setStepSize(1);
        etComment = new EditText(activity);
        etComment.setHint(R.string.please_input_your_comment);
        mBody.addView(rbGrade, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBody.addView(etComment);
    }

    @Override
    protected void onButton(int which) {
        if (which == 1) {
            // The comment is trimmed before the check, so spaces alone count as empty and the
            // reported text has no outer whitespace.
            String content = etComment.getText().toString().trim();
            if (rbGrade.getRating() < 1) {
                ToastUtils.showToastShort(R.string.please_give_start);
                return;
            }
            if (content.isEmpty()) {
                ToastUtils.showToastShort(R.string.please_input_your_comment);
                return;
            }
            if (mOnCallBack != null) {
                mOnCallBack.callBack(content, String.valueOf((int) rbGrade.getRating()));
            }
        }
        dismiss();
    }

    public interface OnCallBack {
        void callBack(String content, String grade);
    }
}
