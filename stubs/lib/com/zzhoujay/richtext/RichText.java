// Stand-in for RichText (com.zzhoujay.richtext.RichText): shows HTML in a TextView through Html.fromHtml.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String mSource;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        // Html.fromHtml gets no ImageGetter in this stub, so img tags show as placeholders,
        // whereas RichText loads and shows the pictures.
        textView.setText(Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
