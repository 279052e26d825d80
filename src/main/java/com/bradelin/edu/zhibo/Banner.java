/*
 * FrameLayout wrapping a BannerViewPager. setPages stores the items and the holder, and start()
 * installs a new adapter and posts the auto-play task. The task advances one page every delayTime
 * ms while auto play is on and there are at least two items. The holder creates and binds each
 * page view, and pageViews keeps it by position for getCurrentView. Detaching removes the task and
 * attaching posts it again.
 */
package com.bradelin.edu.zhibo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages come from setPages, one view per item made by the holder; start() shows them and,
 * with auto play on, moves to the next page every delayTime ms (wrapping to the first).
 */
public class Banner extends FrameLayout {
    private BannerViewPager viewPager;
    private boolean autoPlay = true;
    private int delayTime = 3000;
    private List datas = new ArrayList();
    private BannerViewHolder holder;
    private OnBannerClickListener onBannerClickListener;
    private final SparseArray<View> pageViews = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wraps at the end: with 3 items, page 2 goes to (2 + 1) % 3 = 0. The task reposts itself only
     * while its condition holds, so one item or autoPlay off stops the cycle until start() or a
     * reattach posts it again.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        // A null list becomes empty, so getCount returns 0. A non-null list is kept as given, not
        // copied.
        this.datas = datas == null ? new ArrayList() : datas;
        this.holder = holder;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs an accessible no-argument constructor. If instantiation
            // fails, the exception is printed and the previous transformer stays.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Clearing first leaves only the latest listener registered.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 当前显示的页面, 还没有页面时为 null
     */
    public View getCurrentView() {
        return pageViews.get(viewPager.getCurrentItem());
    }

    public Banner start() {
        // Removing first keeps repeated start() calls from stacking several auto-play tasks.
        handler.removeCallbacks(task);
        // Cleared because the new adapter recreates every page.
        pageViews.clear();
        viewPager.setAdapter(new BannerAdapter());
        if (autoPlay) {
            handler.postDelayed(task, delayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(task);
        // Reposts only once pages have been set; the task still checks the item count itself.
        if (autoPlay && holder != null) {
            handler.postDelayed(task, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Without a holder no pages are reported, so instantiateItem never runs with a null
            // holder.
            return holder == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = holder.createView(getContext());
            // onBind gets position and data but not the view, so the holder must keep its own link
            // to the view it created.
            holder.onBind(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onBannerClick(datas, position);
                    }
                }
            });
            container.addView(view);
            pageViews.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The identity check leaves alone an entry that already maps to a different view for
            // the same position.
            if (pageViews.get(position) == object) {
                pageViews.remove(position);
            }
        }
    }
}
