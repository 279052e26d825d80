package com.bradelin.edu.zhibo;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds the page, onBind fills it. Banner calls both, in that order,
 * for each page.
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
