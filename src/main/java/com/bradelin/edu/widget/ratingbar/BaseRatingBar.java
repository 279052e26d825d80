/*
 * A RatingBar that only forwards the two standard constructors, so all rating behaviour comes from
 * the framework class.
 */
package com.bradelin.edu.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 五星评分条，getRating() 返回选中的星数
 */
public class BaseRatingBar extends RatingBar {

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
