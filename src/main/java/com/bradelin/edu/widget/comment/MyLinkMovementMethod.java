/*
 * Routes touches on a comment TextView to the BaseClickableSpan under the finger. A press shorter
 * than CLICK_DELAY counts as a click, and a longer one as a long click. Touches that hit no such
 * span clear the selection and fall back to LinkMovementMethod.
 */
package com.bradelin.edu.widget.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLinkMovementMethod extends LinkMovementMethod {

    /**
     * In milliseconds. For example, DOWN at 1000 and UP at 1300 gives 300 < 500 and calls onClick,
     * while UP at 1700 gives 700 and calls onLongClick.
     */
    private static final long CLICK_DELAY = 500;
    /**
     * Time of the last DOWN on a span, kept per instance; CommentFun creates one instance per
     * TextView.
     */
    private long lastClickTime;


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, so the character offset matches the text actually under the finger.
            int x = (int)event.getX();
            int y = (int)event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // When several spans overlap the offset, only the first one gets the event.
            CustomTagHandler.BaseClickableSpan[] link = buffer.getSpans(off, off,
                    CustomTagHandler.BaseClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 短事件 -》 click
                    // 长事件 -》 longClick
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    } else {
                        link[0].onLongClick(widget);
                    }

                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastClickTime = System.currentTimeMillis();
                }
                // Returning true without calling super stops LinkMovementMethod from also handling
                // a touch that landed on a span.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
