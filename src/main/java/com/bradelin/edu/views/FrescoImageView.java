/*
 * ImageView whose setImageURI loads through Glide; the Uri overload converts its argument to a
 * string and takes the same path.
 */
package com.bradelin.edu.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView loading an image uri with Glide: http(s) urls, and "res:///<id>" for a bundled
 * drawable or mipmap id.
 */
@SuppressLint("AppCompatCustomView")
public class FrescoImageView extends ImageView {

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        if (uri != null && uri.startsWith("res:///")) {
            try {
                Glide.with(getContext()).load(Integer.parseInt(uri.substring("res:///".length()))).into(this);
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Any other string, null included, goes straight to Glide as the load model.
        Glide.with(getContext()).load(uri).into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }
}
