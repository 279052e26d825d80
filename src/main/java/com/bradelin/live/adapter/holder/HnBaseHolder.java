/*
 * View holder for one chat row: finds the content text view and avatar image view in the item view
 * by id and carries the socket message bean bound to that row.
 */
package com.bradelin.live.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.live.model.bean.HnReceiveSocketBean;

/**
 * 基类holder，包含IM头像，content
 */

public class HnBaseHolder {

    public TextView mContent;//内容
    public ImageView mImageView;//IM头像
    private HnReceiveSocketBean mData;

    /**
     * Both views are looked up once here so binding code can reuse them; a field stays null if the
     * layout lacks that id.
     */
    public HnBaseHolder(View itemView) {
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mImageView = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    public void setData(HnReceiveSocketBean data) {
        this.mData = data;
    }

    public HnReceiveSocketBean getData() {
        return this.mData;
    }
}
