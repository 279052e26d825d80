// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView; startAnimation shows the set
// drawable (no SVGA frames are rendered).
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        invalidate();
    }
}
