/*
 * Dialog for rating a course's teacher. onCreate inflates the layout, fills in the teacher's
 * avatar, name, follower count and introduction from the course model, and wires cancel and
 * submit. On submit, onClick requires a nonzero star rating and a non-blank comment, then passes
 * the integer rating, the comment and the rating as text to the callback. Cancel and a successful
 * submit both dismiss; a failed check keeps the dialog open.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.MyCourseDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.widget.ratingbar.BaseRatingBar;
import com.bumptech.glide.Glide;

/**
 * 评价老师 from a bought course: shows the teacher, collects a star rating and a comment, and on a
 * valid submit reports (score, comment, score text) as the caller hands them on: content, star.
 */
public class ComentTeacherDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private MyCourseDetailModel mModel;
    private OnCallBack mOnCallBack;
    private BaseRatingBar rbEvaluateLevel;
    private EditText etInputComment;

    public ComentTeacherDialog(Activity context, MyCourseDetailModel model, OnCallBack callBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.mModel = model;
        this.mOnCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_teacher_comment, null);
        setContentView(view);
        // Taps outside do not close the dialog, so only the buttons end it.
        setCanceledOnTouchOutside(false);
        // The avatar is loaded only when the cover path is non-blank; the path is appended to a
        // fixed base URL.
        if (StringUtils.isNotEmpty(mModel.getTeacher_cover(), true)) {
            Glide.with(context).load("http://api.course-host.example/" + mModel.getTeacher_cover()).into((CircleImageView) view.findViewById(R.id.civ_user_head));
        }
        ((TextView) view.findViewById(R.id.tv_teacher_name)).setText(mModel.getTeacher_name());
        ((TextView) view.findViewById(R.id.tv_teacher_folllows)).setText("关注人数：" + mModel.getFollow_num());
        ((TextView) view.findViewById(R.id.tv_teacher_desc)).setText(mModel.getIntroduction());
        rbEvaluateLevel = (BaseRatingBar) view.findViewById(R.id.rb_evaluate_level);
        etInputComment = (EditText) view.findViewById(R.id.et_input_comment);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // getRating returns a float, so an unset bar gives "0.0", which the next check
            // compares against. A rating of 3.5 gives "3.5" here and 3 as the int score.
            String videoScore = String.valueOf(rbEvaluateLevel.getRating());
            String evaluateCount = etInputComment.getText().toString();
            if (StringUtils.equals("0.0", videoScore)) {
                ToastUtils.showToastShort(R.string.please_give_start);
                return;
            }
            // isEmpty trims first, so a comment of only spaces is refused too.
            if (StringUtils.isEmpty(evaluateCount)) {
                ToastUtils.showToastShort(R.string.please_input_your_comment);
                return;
            }
            if (mOnCallBack != null) {
                mOnCallBack.callBack((int) rbEvaluateLevel.getRating(), evaluateCount, videoScore);
            }
        }
        // Reached on cancel and after a valid submit; the failed checks return before it.
        dismiss();
    }

    public interface OnCallBack {
        void callBack(int score, String content, String star);
    }
}
