// Stand-in for customcardview (com.bigman.wmzx.customcardview.library.CardView): a FrameLayout card.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    /**
     * Custom card attributes in attrs are ignored here.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
