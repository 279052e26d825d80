// Stand-in for ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity): lists the device images (MediaStore and the
// public Pictures folder), optionally takes a photo, crops a single pick to the configured box and returns the
// picks under "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists images one per row with no folder switch, where the library shows a thumbnail grid grouped
 * by folder.
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_CAMERA = 1001;
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");

    private ImagePicker mPicker;
    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;
    private int mRowHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicker = ImagePicker.getInstance();
        mRowHeight = (int) (72 * getResources().getDisplayMetrics().density);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(text("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        TextView title = text("图片", null);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mPicker.isMultiMode()) {
            bar.addView(text("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mSelected.isEmpty()) finishWith(new ArrayList<>(mSelected));
                }
            }));
        }
        root.addView(bar);
        ListView list = new ListView(this);
        mAdapter = new ImageAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = (ImageItem) mAdapter.getItem(position);
                if (item == null) {
                    takePhoto();
                } else if (mPicker.isMultiMode()) {
                    // No selection limit is applied here, while the library caps picks at its
                    // select limit.
                    if (!mSelected.remove(item)) mSelected.add(item);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ArrayList<ImageItem> picked = new ArrayList<>();
                    // Cropping here is automatic and centred, while the library opens a crop
                    // screen where the user places the box.
                    picked.add(mPicker.isCrop() ? crop(item) : item);
                    finishWith(picked);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView text(String text, View.OnClickListener click) {
        TextView view = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(text);
        if (click != null) view.setOnClickListener(click);
        return view;
    }

    /** 媒体库中的图片,加上公共 Pictures 目录里媒体库没有收录的图片文件 */
    private void loadImages() {
        Set<String> paths = new HashSet<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists() || !paths.add(path)) continue;
                mImages.add(item(path, cursor.getString(1), cursor.getLong(2), cursor.getLong(3) * 1000));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            if (file.isFile() && IMAGE_SUFFIXES.contains(suffix) && paths.add(file.getAbsolutePath())) {
                mImages.add(item(file.getAbsolutePath(), name, file.length(), file.lastModified()));
            }
        }
    }

    private static ImageItem item(String path, String name, long size, long addTime) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.name = name;
        item.size = size;
        item.addTime = addTime;
        return item;
    }

    private void takePhoto() {
        try {
            // With no output file, the camera hands back only the small bitmap in the data extra.
            // The library has the camera write a full-size file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        Object photo = data.getExtras().get("data");
        ImageItem item = photo instanceof Bitmap ? save((Bitmap) photo, "camera") : null;
        if (item == null) return;
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(mPicker.isCrop() ? crop(item) : item);
        finishWith(picked);
    }

    private void finishWith(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** 居中裁出裁剪框比例的区域,再缩放到输出尺寸;失败时返回原图 */
    private ImageItem crop(ImageItem item) {
        int outX = mPicker.getOutPutX(), outY = mPicker.getOutPutY();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= outX && options.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        Bitmap src = BitmapFactory.decodeFile(item.path, options);
        if (src == null) return item;
        int fw = mPicker.getFocusWidth(), fh = mPicker.getFocusHeight();
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = (int) ((long) w * fh / fw);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * fw / fh);
        }
        Bitmap cropped = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        ImageItem result = save(Bitmap.createScaledBitmap(cropped, outX, outY, true), "crop");
        return result == null ? item : result;
    }

    private ImageItem save(Bitmap bitmap, String prefix) {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return item(file.getAbsolutePath(), file.getName(), file.length(), System.currentTimeMillis());
    }

    private class ImageAdapter extends BaseAdapter {

        private int cameraRows() {
            return mPicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return cameraRows() + mImages.size();
        }

        /** 拍照那一行返回 null */
        @Override
        public Object getItem(int position) {
            return position < cameraRows() ? null : mImages.get(position - cameraRows());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(ImageGridActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(mRowHeight, mRowHeight));
            ImageItem item = (ImageItem) getItem(position);
            if (item == null) {
                row.addView(text("拍照", null));
                return row;
            }
            if (mPicker.getImageLoader() != null) {
                mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, mRowHeight, mRowHeight);
            }
            row.addView(text((mSelected.contains(item) ? "\u2713 " : "") + item.name, null));
            return row;
        }
    }
}
