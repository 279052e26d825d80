/*
 * A RecyclerView that decides, on each move of a gesture, whether to take the touch stream away
 * from its children. ACTION_DOWN records the start point. Each ACTION_MOVE classifies the offset
 * from that point, and a horizontal lean clears the intercept flag so children keep horizontal
 * swipes. Every move returns the flag; other actions get the default handling. The flag is never
 * set to true here, so it stays false until setNeedIntercept is called.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OutRecyclerView extends RecyclerView {
    //是否拦截touch事件
    private boolean isNeedIntercept = false;
    boolean isStick = false;

    private float downX, downY; //down点坐标
    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            //标识开始事件，ACTION_DOWN
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            //开始移动标识，ACTION_MOVE
            case MotionEvent.ACTION_MOVE:
                //通过当前xy坐标，和down时xy坐标，判断手势方向偏移
                int orien = getOrientation(x - downX, y - downY);
                switch (orien) {
                    //当手势方向为左右滑动的时候  不拦截touch事件
                    case 'l':
                    case 'r':
                        setNeedIntercept(false);
                        break;
                }
                //返回值 为true代表拦截， false代表放行
                return isNeedIntercept;
        }
        // ACTION_DOWN also reaches here, so the base class still sees the gesture start.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 设置是否拦截touch事件
     */
    public void setNeedIntercept(boolean isNeedIntercept) {
        this.isNeedIntercept = isNeedIntercept;
    }

    /***
     *  获取手势方向
     *  x：手势偏移的x坐标
     *  y：手势偏移的y坐标
     * ***/
    private int getOrientation(float x, float y) {
        // Ties, including a zero offset, count as vertical. The returned chars are widened to int
        // and compared as chars by the caller.
        if (Math.abs(x) > Math.abs(y)) {
            //右滑
            if (x > 0) {
                return 'r';
            }
            //左滑
            return 'l';
        } else {
            //下滑
            if (y > 0) {
                return 'b';
            }
            //上滑
            return 't';
        }
    }
}
