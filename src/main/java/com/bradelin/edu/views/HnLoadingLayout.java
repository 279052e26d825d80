/*
 * FrameLayout that keeps its own children as content and adds one white overlay, mStateView,
 * holding a spinner and a message. setStatus records the state in mStatus and toggles the
 * overlay's parts. The message's click handler reads mStatus, so only the error and no-network
 * states trigger a reload.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * Wraps its content and lays a state over it: setStatus(Success) shows the content alone, Loading a
 * spinner, Empty / Error / No_Network a message. Tapping the error or no-network message calls
 * OnReloadListener.
 */
public class HnLoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private FrameLayout mStateView;
    private ProgressBar mProgress;
    private TextView mTvMessage;
    private OnReloadListener mOnReloadListener;
    private int mStatus = Success;

    public HnLoadingLayout(Context context) {
        this(context, null);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStateView = new FrameLayout(context);
        mStateView.setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the overlay are consumed rather than reaching the content
        // underneath.
        mStateView.setClickable(true);
        mProgress = new ProgressBar(context);
        mTvMessage = new TextView(context);
        mStateView.addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStateView.addView(mTvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to Loading before calling onReload hides the message, so further taps
                // cannot start a second reload until the listener sets an error state again.
                if (mOnReloadListener != null && (mStatus == Error || mStatus == No_Network)) {
                    setStatus(Loading);
                    mOnReloadListener.onReload(v);
                }
            }
        });
        // Adds the overlay as the first child, hidden; children inflated from XML are added after
        // it.
        setStatus(Success);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 状态层放在内容之上
        bringChildToFront(mStateView);
    }

    public void setStatus(int status) {
        mStatus = status;
        // Re-adds the overlay if it has lost its parent, for example after removeAllViews on this
        // layout.
        if (mStateView.getParent() == null) {
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStateView.setVisibility(status == Success ? View.GONE : View.VISIBLE);
        mProgress.setVisibility(status == Loading ? View.VISIBLE : View.GONE);
        mTvMessage.setVisibility(status == Loading ? View.GONE : View.VISIBLE);
        // Only the three message states set text; Loading and Success keep the previous text,
        // which is hidden in both.
        if (status == Empty) {
            mTvMessage.setText(R.string.cube_ptr_not_data);
        } else if (status == Error) {
            mTvMessage.setText(R.string.load_data_error);
        } else if (status == No_Network) {
            mTvMessage.setText(R.string.network_error_please_check);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.mOnReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
