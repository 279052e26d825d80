// Stand-in for the iVideo player library (com.video.player.lib.view.VideoTextureView): the TextureView the video is
// drawn on, sized to the video's aspect ratio (display type 0 fits inside, 1 fills and crops).
package com.video.player.lib.view;

import android.content.Context;
import android.view.TextureView;

public class VideoTextureView extends TextureView {

    private int mVideoWidth, mVideoHeight, mDisplayType;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        requestLayout();
    }

    public void setDisplayType(int displayType) {
        mDisplayType = displayType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            boolean wider = (long) mVideoWidth * height > (long) width * mVideoHeight;
            if (wider == (mDisplayType == 0)) {
                height = (int) ((long) width * mVideoHeight / mVideoWidth);
            } else {
                width = (int) ((long) height * mVideoWidth / mVideoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
