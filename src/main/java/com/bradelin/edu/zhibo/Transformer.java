/*
 * Exposes ScaleTransformer's class as a static page-transformer reference.
 */
package com.bradelin.edu.zhibo;

import android.support.v4.view.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer>
            Scale = ScaleTransformer.class;

}
