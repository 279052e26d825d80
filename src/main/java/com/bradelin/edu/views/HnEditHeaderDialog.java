/*
 * Bottom-sheet DialogFragment offering camera, album and cancel rows. Each row starts a system
 * activity through the fragment, so the result returns to this fragment's onActivityResult. There
 * it is turned into a Bitmap and a Uri, and both go to the callback set by setOnImageCallBack. Set
 * the callback before a row is tapped, because results that arrive without one are dropped.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * 选择头像/封面: take a photo or pick one from the album; the chosen image comes back through
 * OnImageCallBack. The caller closes the dialog.
 */
public class HnEditHeaderDialog extends DialogFragment {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_ALBUM = 1002;
    private OnImageCallBack mOnImageCallBack;

    public static HnEditHeaderDialog newInstance() {
        return new HnEditHeaderDialog();
    }

    public void setOnImageCallBack(OnImageCallBack callBack) {
        this.mOnImageCallBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a title-less dialog with the BottomDialog theme. The window's width and position
        // are set later in onStart, once the dialog window exists.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        addItem(root, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output extra, the camera app returns only a small thumbnail in the
                // result's "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        addItem(root, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            }
        });
        addItem(root, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    private void addItem(LinearLayout root, String text, View.OnClickListener listener) {
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setText(text);
        tv.setOnClickListener(listener);
        // Each row is 50dp tall and fills the width; the 1px top margin leaves a thin gap between
        // rows.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density));
        lp.topMargin = 1;
        root.addView(tv, lp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is available by this point. Widening the window to match the parent and
        // pinning it to the bottom makes the dialog a bottom sheet.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results without an Intent, and a missing callback all end here without
        // calling back.
        if (resultCode != Activity.RESULT_OK || data == null || mOnImageCallBack == null) {
            return;
        }
        Bitmap bitmap = null;
        Uri uri = data.getData();
        try {
            // Camera results are read from the extras' "data" bitmap; album results load the full
            // image behind the returned content Uri.
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_ALBUM && uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            }
        } catch (Exception e) {
            // A failed decode is only logged; the callback below still runs, then with a null
            // bitmap.
            e.printStackTrace();
        }
        // bitmap may be null (no extras, an unknown request code or a failed load), and uri may be
        // null for camera results, so callers must handle both.
        mOnImageCallBack.onImage(bitmap, uri);
    }

    public interface OnImageCallBack {
        void onImage(Bitmap bitmap, Uri uri);
    }
}
