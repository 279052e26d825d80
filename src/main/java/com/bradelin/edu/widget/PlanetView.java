/*
 * Custom View that draws a filled circle in the upper part and an ellipsized label below it, with
 * optional match text centred in the circle. Setters store values and invalidate, and onDraw
 * derives every position from the content width.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星球标签：上方一颗星球（颜色为 RGB，透明度由本控件给出），下方是名称；
 * 设置了匹配文字时写在星球中间。
 */
public class PlanetView extends View {

    private final Paint mStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mSign = "";
    private String mMatch = "";
    /**
     * Colours are stored as RGB, and onDraw forces full opacity, so the default here draws white.
     */
    private int mStarColor = 0xFFFFFF;
    private int mMatchColor = 0xFFFFFF;
    private boolean mHasShadow;

    public PlanetView(Context context) {
        this(context, null);
    }

    public PlanetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSign(String sign) {
        mSign = sign == null ? "" : sign;
        invalidate();
    }

    public void setStarColor(int starColor) {
        mStarColor = starColor;
        invalidate();
    }

    public void setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
        invalidate();
    }

    /**
     * 匹配度，如 ("80", "%")，两段为空时不显示
     */
    public void setMatch(String match, String unit) {
        mMatch = (match == null ? "" : match) + (unit == null ? "" : unit);
        invalidate();
    }

    public void setMatchColor(int matchColor) {
        mMatchColor = matchColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cx = getPaddingLeft() + width / 2;
        // A 100px content width gives radius 30 with the centre 30px below the top padding, so the
        // circle spans the top 60px.
        float radius = width * 0.3f;
        float cy = getPaddingTop() + radius;
        mStarPaint.setColor(0xFF000000 | mStarColor);
        if (mHasShadow) {
            // The glow uses the same RGB at half alpha, blurred by a third of the radius.
            mStarPaint.setShadowLayer(radius / 3, 0, 0, 0x80000000 | (mStarColor & 0xFFFFFF));
        } else {
            mStarPaint.clearShadowLayer();
        }
        canvas.drawCircle(cx, cy, radius, mStarPaint);
        if (!TextUtils.isEmpty(mMatch)) {
            mTextPaint.setColor(0xFF000000 | mMatchColor);
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // cy.
            canvas.drawText(mMatch, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        mTextPaint.setColor(0xFF666666);
        // Ellipsized to the full view width, including padding.
        CharSequence sign = TextUtils.ellipsize(mSign, mTextPaint, getWidth(), TextUtils.TruncateAt.END);
        // The label baseline sits half a radius below the circle's bottom plus the text's ascent,
        // so the top of the text clears the circle by half a radius.
        canvas.drawText(sign, 0, sign.length(), cx, cy + radius - mTextPaint.ascent() + radius / 2, mTextPaint);
    }
}
