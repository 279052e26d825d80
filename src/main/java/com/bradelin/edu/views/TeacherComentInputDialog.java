/*
 * Shows a modal dialog where the user rates a teacher on a star bar and writes a comment, then
 * hands both to the caller. The constructor stores the activity, the goods detail model and the
 * callback. onCreate inflates the layout, fills the teacher header from the model in initView,
 * wires the two buttons in initData and turns off dismissal by touching outside. onClick checks
 * the input and, only when both checks pass, passes the rating and the text to OnCallBack with
 * type 1 before closing.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.widget.ratingbar.BaseRatingBar;

public class TeacherComentInputDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private LayoutInflater inflater;
    private TextView tvTeacherName;
    private TextView tvTeacherFolllows;
    private Button btnLaybal1;
    private LinearLayout llLaybal1;
    private Button btnLaybal2;
    private LinearLayout llLaybal2;
    private TextView tvTeacherDesc;
    private TextView tvCommentTitle;
    private TextView tvVideoScore;
    private BaseRatingBar rbEvaluateLevel;
    private EditText etInputComment;
    private Button btnCancle;
    private Button btnSubmit;
    private OnCallBack mOnCallBack;
    private CircleImageView civUserHead;
    private GoodsDetailModel mGoodsDetailModel;//商品详情信息
    private float start = 0;

    public TeacherComentInputDialog(Activity context, GoodsDetailModel goodsDetailModel, OnCallBack callBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.mGoodsDetailModel = goodsDetailModel;
        this.mOnCallBack = callBack;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent, so setContentView is what attaches it as the
        // dialog's whole content.
        View view = inflater.inflate(R.layout.dialog_teacher_comment, null);
        setContentView(view);
        initView(view);
        initData();
        // Touching outside no longer closes the dialog, so it closes through the cancel or submit
        // buttons, or through the back key.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        civUserHead = (CircleImageView) view.findViewById(R.id.civ_user_head);
        tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tvTeacherFolllows = (TextView) view.findViewById(R.id.tv_teacher_folllows);
        btnLaybal1 = (Button) view.findViewById(R.id.btn_laybal_1);
        llLaybal1 = (LinearLayout) view.findViewById(R.id.ll_laybal_1);
        btnLaybal2 = (Button) view.findViewById(R.id.btn_laybal_2);
        llLaybal2 = (LinearLayout) view.findViewById(R.id.ll_laybal_2);
        tvTeacherDesc = (TextView) view.findViewById(R.id.tv_teacher_desc);
        tvCommentTitle = (TextView) view.findViewById(R.id.tv_comment_title);
        tvVideoScore = (TextView) view.findViewById(R.id.tv_video_score);
        rbEvaluateLevel = (BaseRatingBar) view.findViewById(R.id.rb_evaluate_level);
        etInputComment = (EditText) view.findViewById(R.id.et_input_comment);
        btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);

        // Glide loads the avatar asynchronously by appending the model's head image path to a
        // fixed base address, so the view fills in after the dialog appears.
        Glide.with(context).load("http://api.example/" + mGoodsDetailModel.getTeacher_headimg()).into(civUserHead);
        tvTeacherName.setText(mGoodsDetailModel.getTeacher_name());
        tvTeacherFolllows.setText("关注人数：" + mGoodsDetailModel.getTeacher_fans_num());

        tvTeacherDesc.setText(mGoodsDetailModel.getIntroduction());
        //标签
        if (StringUtils.isNotEmpty(mGoodsDetailModel.getTeacher_label(), true)) {
            // Labels arrive as one comma-separated string and at most the first two are shown; for
            // example "math,physics,art" gives buttons "math" and "physics", and "art" is dropped.
            String[] strTeacherLabal = mGoodsDetailModel.getTeacher_label().toString().split(",");
            if (strTeacherLabal.length > 1) {
                llLaybal1.setVisibility(View.VISIBLE);
                llLaybal2.setVisibility(View.VISIBLE);
                btnLaybal1.setText(strTeacherLabal[0].toString());
                btnLaybal2.setText(strTeacherLabal[1].toString());
            } else if (strTeacherLabal.length == 1) {
                llLaybal1.setVisibility(View.VISIBLE);
                btnLaybal1.setText(strTeacherLabal[0].toString());
            }
        } else {
            // With no label text, both label rows are hidden so no empty buttons show.
            llLaybal1.setVisibility(View.GONE);
            llLaybal2.setVisibility(View.GONE);
        }

    }

    private void initData() {
        btnCancle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from both buttons come here and are told apart by view id.
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Cancel closes the dialog without calling the callback, and it does so only when
                // a callback was supplied.
                if (mOnCallBack != null) {
                    TeacherComentInputDialog.this.dismiss();
                }
                break;
            case R.id.btn_submit:
                if (mOnCallBack != null) {
                    // The float rating becomes text, so 3.5 stars gives "3.5" and an untouched bar
                    // gives "0.0", which the next check rejects.
                    String videoScore = String.valueOf(rbEvaluateLevel.getRating());
                    String evaluateCount = etInputComment.getText().toString();
                    if (StringUtils.isEmpty(videoScore) || StringUtils.equals("0.0", videoScore)) {
                        ToastUtils.showToastShort(R.string.please_give_start);
                        return;
                    }
                    // Each failed check shows a toast and returns early, so the dialog stays open
                    // with the user's input in place.
                    if (StringUtils.isEmpty(evaluateCount)) {
                        ToastUtils.showToastShort(R.string.please_input_your_comment);
                        return;
                    }
                    // Type 1 marks a submission; the caller gets the rating text and the raw
                    // comment text, and the dialog closes only after the callback returns.
                    mOnCallBack.callBack(1, videoScore, evaluateCount);
                    TeacherComentInputDialog.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to receive the submitted rating and comment; this dialog only ever
     * passes type 1.
     */
    public interface OnCallBack {
        void callBack(int type, String videoScore, String evaluateCount);
    }
}
