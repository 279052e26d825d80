/*
 * Shows a full-screen, swipeable gallery built from the "images" string-array extra, opening on
 * the index given by the "page" extra; tapping any image closes the screen. onCreateNew reads the
 * array and swaps a missing one for an empty array. getInitData can then attach a ViewPager
 * adapter that reads images.length without a null check. The adapter creates one ImageView per
 * page when the pager asks for it, loads the address with Glide, and removes the view when the
 * pager discards that page.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 查看大图:extras images(图片地址数组)、page(初始显示第几张),左右滑动切换,点击图片关闭
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.vp_big_image)
    ViewPager vpBigImage;

    /**
     * Set in onCreateNew and never null afterwards; an empty array gives a pager with zero pages.
     */
    private String[] images;

    @Override
    public int getContentViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        images = getIntent().getStringArrayExtra("images");
        if (images == null) {
            images = new String[0];
        }
    }

    @Override
    public void getInitData() {
        // The adapter reads the images field, so this must run after onCreateNew has filled it.
        vpBigImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView returned by instantiateItem, so identity
                // comparison is enough to match a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager only asks for positions below getCount, so the index stays within the
                // array.
                Glide.with(BigImageActivity.this).load(images[position]).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem; without this, discarded pages would
                // pile up inside the pager.
                container.removeView((View) object);
            }
        });
        // Defaults to the first image when no "page" extra is given; ViewPager clamps an index
        // past the last page to the last page.
        vpBigImage.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
