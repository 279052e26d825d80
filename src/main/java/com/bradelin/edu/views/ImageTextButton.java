/*
 * Builds a compound button: a RelativeLayout that, when inflated from XML, reads its styled
 * attributes in init and adds an optional icon centered at the top, with an inflated TextView
 * title centered below it. onInterceptTouchEvent claims every touch, so the children never handle
 * them and the whole layout acts as one click target. changeState later swaps the icon image and
 * the title color together, and it relies on both children that init created.
 */
package com.bradelin.edu.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradelin.edu.R;

public class ImageTextButton extends RelativeLayout {

    private TextView title;

    private ImageView icon;



    /**
     * Creating the view from code passes no attributes, so init is not run and neither icon nor
     * title exists.
     */
    public ImageTextButton(Context context) {
        super(context);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }



    /**
     * Does nothing when attributeSet is null. The styleable is read by position: 3 is the icon
     * resource, 4 the icon size, 2 the icon top margin, 0 and 1 the title margins, 5 the text and
     * 6 the color.
     */
    public void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ImageTextButton);


            int src = typedArray.getResourceId(3, 0);

            // getResourceId returns 0 when index 3 is absent, so no icon view is made and the
            // title is laid out alone.
            if (src > 0) {
                icon = new ImageView(context);
                icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                icon.setImageResource(src);
                // Using the drawable's resource id as the view id gives the title an id to
                // reference in its BELOW rule.
                icon.setId(src);
                icon.setClickable(false);

            }
            float icon_width = typedArray.getDimension(4, 0.0f);
            float icon_margin_top = typedArray.getDimension(2, 0);
            float title_margin_bottom = typedArray.getDimension(1, 0);
            float title_margin_top = typedArray.getDimension(0, 0);
            String title_Text = typedArray.getString(5);
            int title_color = typedArray.getColor(6, 0);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the layout root's own params are dropped and the params
            // passed to addView decide placement.
            title = (TextView) inflater.inflate(R.layout.button_image_text, null);

            title.setText(title_Text);
            // The default color of 0 is applied only when index 6 was given; otherwise the
            // inflated text color stays.
            if (typedArray.hasValue(6)) {
                title.setTextColor(title_color);
            }

            typedArray.recycle();

            // One dimension sets both sides, so the icon box is square; getDimension returns float
            // pixels and the cast truncates, e.g. 48.7 gives 48 by 48.
            LayoutParams layoutParams = new LayoutParams((int) icon_width, (int) icon_width);
            layoutParams.setMargins(0, (int) icon_margin_top, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            if (icon != null) {
                this.addView(icon, layoutParams);
            }

            LayoutParams layoutParams2 = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, (int) title_margin_top, 0, (int) title_margin_bottom);
            if (icon != null) {
                layoutParams2.addRule(RelativeLayout.BELOW, icon.getId());
            }
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            this.addView(title, layoutParams2);

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Returning true routes every touch to this layout's onTouchEvent rather than to the icon or
     * title.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Needs the icon and title from init, since neither is checked for null; postInvalidate queues
     * a redraw.
     */
    public void changeState(int src, int textColor) {
        icon.setImageResource(src);
        title.setTextColor(textColor);
        postInvalidate();
    }

    public void changeState(Bitmap src, int textColor) {
        icon.setImageBitmap(src);
        title.setTextColor(textColor);
        postInvalidate();
    }


}
