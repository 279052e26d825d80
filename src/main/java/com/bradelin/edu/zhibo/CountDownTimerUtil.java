/*
 * A CountDownTimer that drives a verification-code button. On each tick it disables the given
 * TextView and shows the remaining seconds in blue. On finish it restores the retry text, makes
 * the view clickable again and colours it red. Strings and colours come from the application
 * context.
 */
package com.bradelin.edu.zhibo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;

public class CountDownTimerUtil extends CountDownTimer {
    private Context mContext = EduApplication.getContext();
    private TextView mTextView;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false); //设置不可点击
        // Whole seconds by integer division; for example, 59999 ms shows 59.
        long l = millisUntilFinished / 1000;
        mTextView.setText(mContext.getString(R.string.get_vercode_tip, l + ""));  //设置倒计时时间
        mTextView.setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        mTextView.setText(R.string.get_vercode_again); //重新获取验证码
        mTextView.setClickable(true); //还原点击状态
        mTextView.setTextColor(mContext.getResources().getColor(R.color.red_color_l));
    }
}
