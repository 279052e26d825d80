/*
 * Shows HTML in a TextView in two passes. text() stores the HTML and calls render, which parses it
 * with transparent 1x1 placeholders for images not yet in mBitmaps and collects every image URL in
 * order. A background thread then fetches those URLs through the ImageLoader and posts the results
 * to the UI thread, where they are merged into mBitmaps and render runs again with real sizes.
 * Each render wraps images and links in ClickableSpans that report to the BaseClickCallback.
 */
package com.bradelin.edu.widget.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示 HTML 富文本：先显示文字，图片由 imageDownloader 在子线程下载后再显示；
 * 每张图片显示前经 onFix 调整大小和对齐方式，点击图片、链接回调 BaseClickCallback。
 */
public class XRichText extends TextView {

    /**
     * Never null: callback() swaps null for a default that handles nothing.
     */
    private BaseClickCallback mCallback = new BaseClickCallback();
    private ImageLoader mImageLoader;
    /**
     * Bitmaps keyed by image URL and read by render; cleared whenever new text is set.
     */
    private final Map<String, Bitmap> mBitmaps = new HashMap<>();
    /**
     * The HTML now shown; the posted result is compared against it to detect replaced content.
     */
    private String mHtml = "";

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(BaseClickCallback callback) {
        mCallback = callback == null ? new BaseClickCallback() : callback;
        return this;
    }

    public XRichText imageDownloader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public void text(String html) {
        final String text = html == null ? "" : html;
        mHtml = text;
        // Drops the previous text's bitmaps so the first render shows placeholders only.
        mBitmaps.clear();
        final List<String> urls = render();
        // Captured now so a later imageDownloader call does not affect this load.
        final ImageLoader loader = mImageLoader;
        // With no loader or no images the placeholders stay and no thread is started.
        if (loader == null || urls.isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, Bitmap> loaded = new HashMap<>();
                // A failing URL is logged and skipped; the others still load, and the page
                // re-renders with whatever succeeded.
                for (String url : urls) {
                    try {
                        Bitmap bitmap = loader.getBitmap(url);
                        if (bitmap != null) loaded.put(url, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // 期间内容已被替换则丢弃
                        if (!text.equals(mHtml) || loaded.isEmpty()) return;
                        mBitmaps.putAll(loaded);
                        render();
                    }
                });
            }
        }).start();
    }

    /**
     * 按已下载的图片排版并显示，返回文中的图片地址（按出现顺序）
     */
    private List<String> render() {
        final List<String> urls = new ArrayList<>();
        Spanned spanned = Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The position is this image's index in urls; the getter runs once per img tag in
                // document order, so a repeated source gets two entries.
                ImageHolder holder = new ImageHolder(urls.size());
                urls.add(source);
                Bitmap bitmap = mBitmaps.get(source);
                if (bitmap == null) {
                    Drawable empty = new ColorDrawable(Color.TRANSPARENT);
                    // A 1x1 transparent placeholder holds the image slot until its bitmap arrives.
                    empty.setBounds(0, 0, 1, 1);
                    return empty;
                }
                holder.setWidth(bitmap.getWidth());
                holder.setHeight(bitmap.getHeight());
                // onFix may change size and style before the width limit is applied.
                mCallback.onFix(holder);
                // Before layout the width is 0, so available is not positive and images keep their
                // size with left alignment.
                int available = getWidth() - getPaddingLeft() - getPaddingRight();
                int width = holder.width, height = holder.height;
                if (available > 0 && width > available) {
                    // Shrinks to fit while keeping the aspect ratio; e.g. 1200x800 in 600px
                    // becomes 600x400.
                    height = height * available / width;
                    width = available;
                }
                int left = 0;
                // A 400px image in 600px starts at 100 for CENTER and at 200 for RIGHT.
                if (available > width && holder.style == Style.CENTER) left = (available - width) / 2;
                if (available > width && holder.style == Style.RIGHT) left = available - width;
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                drawable.setBounds(left, 0, left + width, height);
                return drawable;
            }
        }, null);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            // indexOf gives the first occurrence, so every copy of a repeated image reports the
            // first copy's position.
            final int position = urls.indexOf(span.getSource());
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mCallback.onImageClick(urls, position);
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span), end = builder.getSpanEnd(span);
            // Each URLSpan is swapped out so the callback decides first; the old span is kept only
            // for its default open action.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 返回 false 时按普通链接打开
                    if (!mCallback.onLinkClick(span.getURL())) span.onClick(widget);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what delivers taps to ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
        return urls;
    }

    /**
     * Default callback: links open normally, images keep their size, and image taps do nothing.
     */
    public static class BaseClickCallback {

        /**
         * 返回 true 表示已处理该链接
         */
        public boolean onLinkClick(String url) {
            return false;
        }

        /**
         * 图片显示前调整大小和对齐方式
         */
        public void onFix(ImageHolder holder) {
        }

        public void onImageClick(List<String> urlList, int position) {
        }
    }

    /**
     * Passed to onFix with the bitmap's own size and LEFT style; render then reads back width,
     * height and style.
     */
    public static class ImageHolder {
        private final int position;
        private int width, height;
        private Style style = Style.LEFT;

        ImageHolder(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setStyle(Style style) {
            this.style = style;
        }
    }

    public enum Style {
        LEFT, CENTER, RIGHT
    }
}
