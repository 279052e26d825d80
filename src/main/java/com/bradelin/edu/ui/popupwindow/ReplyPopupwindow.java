/*
 * Shows a bottom popup with a text box for posting either an answer or a student question about a
 * product. The constructor used sets type, and the send button picks answerQuestion or
 * studentQuestions from it. Both methods check the text, post it through RequestClient and close
 * the popup on success. The host window is dimmed while the popup exists and restored in dismiss.
 */
package com.bradelin.edu.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.StringUtil;

public class ReplyPopupwindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private String id, uid;
    private String nickName;

    private String parentId;
    private String productId;
    private String teacherId;

    private int type = 0; // 1 回答提问, 0 学生提问

    /**
     * The six-argument form sets type 1, so sending goes to answerQuestion; teacherId stays null.
     */
    public ReplyPopupwindow(Activity mActivity, String nickName, String id, String uid, String productId, String parentId) {
        this.mActivity = mActivity;
        this.nickName = nickName;
        this.id = id;
        this.uid = uid;

        this.productId = productId;
        this.parentId = parentId;

        this.type = 1;

        backgroundAlpha(0.5f, this.mActivity);
        replyPopupwindow();
    }


    /**
     * The form with teacherId sets type 0, so sending goes to studentQuestions, the only path that
     * sends teacherId.
     */
    public ReplyPopupwindow(Activity mActivity, String nickName, String id, String uid, String productId, String parentId, String teacherId) {
        this.mActivity = mActivity;
        this.nickName = nickName;
        this.id = id;
        this.uid = uid;

        this.productId = productId;
        this.parentId = parentId;
        this.teacherId = teacherId;

        this.type = 0;

        backgroundAlpha(0.5f, this.mActivity);
        replyPopupwindow();
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        // An alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value adds it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 复写关闭事件
     */
    @Override
    public void dismiss() {
        // Restores the activity window whether the popup closed after a successful post, a
        // viewLayout tap or a touch above pop_layout.
        super.dismiss();
        backgroundAlpha(1, mActivity);
    }

    public void replyPopupwindow() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_reply, null);
        Button btn_reply = (Button) view.findViewById(R.id.btn_reply);
        et_content = (EditText) view.findViewById(R.id.et_content);
        // The hint is the reply string followed by the nickname passed to the constructor.
        et_content.setHint(mActivity.getString(R.string.reply) + nickName);
        View viewLayout = view.findViewById(R.id.viewLayout);
        btn_reply.setOnClickListener(this);
        viewLayout.setOnClickListener(this);
        // 设置PopupWindow的视图内容
        setContentView(view);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置点击外部可隐藏
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        final ReplyPopupwindow popupwindow = this;
        // A touch released above pop_layout's top edge closes the popup. All touches on the root
        // view are consumed.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupwindow.dismiss();
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reply:
                // The send button does not close the popup itself; only a successful request does.
                if (type == 1)
                    answerQuestion();
                else
                    studentQuestions();
                break;
            case R.id.viewLayout:
                dismiss();
                break;
        }
    }

    private EditText et_content;
    private RequestClient mRequestClient;


    private void answerQuestion() {
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }

        // Input that is only whitespace trims to empty and is rejected with a toast before any
        // request is made.
        String str = et_content.getText().toString().trim();
        if (StringUtil.isEmpty(str)) {
            ToastUtils.showCenterToast(R.string.please_input_your_question);
            return;
        }

        // A parentId of "0" sends the entry's own id; any other parentId is sent as is. For
        // parentId "0" and id "42", "42" is sent; for parentId "7", "7" is sent.
        String id = "0".equals(parentId) ? this.id : parentId;
        LogUtils.w("content:" + str);
        mRequestClient.answerQuestion(uid, id, str, productId).subscribe(new ProgressSubscriber<Object>(mActivity, true) {
            @Override
            public void onNext(Object intLivePlayBackPlayList) {
                // On success the text box is cleared, a toast is shown and the popup closes, which
                // also restores the window.
                et_content.setText("");
                ToastUtils.showCenterToast(R.string.operate_success);
                ReplyPopupwindow.this.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base subscriber, so the popup stays open and keeps the
                // typed text.
                super.onError(e);
            }
        });
    }


    /**
     * Follows the same steps as answerQuestion but sends teacherId instead of uid.
     */
    private void studentQuestions() {
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }

        String str = et_content.getText().toString().trim();
        if (StringUtil.isEmpty(str)) {
            ToastUtils.showCenterToast(R.string.please_input_your_question);
            return;
        }
        // Uses the same parentId rule as answerQuestion: "0" sends this.id, anything else sends
        // parentId.
        String id = "0".equals(parentId) ? this.id : parentId;
        mRequestClient.studentQuestions(teacherId, id, str, productId).subscribe(new ProgressSubscriber<Object>(mActivity, true) {
            @Override
            public void onNext(Object intLivePlayBackPlayList) {
                et_content.setText("");
                ToastUtils.showCenterToast(R.string.operate_success);
                ReplyPopupwindow.this.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
