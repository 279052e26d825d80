/*
 * A banner page holder that inflates one image view and, on bind, loads the item's relative image
 * path, prefixed with the API host, through GlideUtil.
 */
package com.bradelin.edu.zhibo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bradelin.edu.R;

public class CustomViewHolder implements BannerViewHolder<CustomData> {
    private ImageView iv_background;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Kept per holder, so createView must run before onBind.
        iv_background = view.findViewById(R.id.iv_background);

        return view;
    }

    @Override
    public void onBind(Context context, int position, CustomData data) {
        //数据绑定
        GlideUtil.show("http://api.edu-app.example/" + data.getUrl(), iv_background);
    }
}
