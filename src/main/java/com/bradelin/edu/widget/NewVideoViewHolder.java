/*
 * Builds one banner page holding a two-column grid of home items. On each bind, the grid's
 * contents are replaced with the list inside the given NewVideoBean. createView must run before
 * onBind, because onBind uses the adapter that createView creates.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.NewHomeAdapter;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.zhibo.BannerViewHolder;

public class NewVideoViewHolder implements BannerViewHolder<HomePageDataListModel.NewVideoBean> {

    private RecyclerView rc_list;
    private NewHomeAdapter homeAdapter;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_new_video_item, null);
        rc_list = (RecyclerView) view.findViewById(R.id.rc_list);

        // With nested scrolling off, the grid does not scroll on its own inside its scrolling
        // parent. Not focusable, it does not take focus.
        rc_list.setNestedScrollingEnabled(false);
        rc_list.setHasFixedSize(true);
        rc_list.setFocusable(false);
        rc_list.setLayoutManager(new GridLayoutManager(context, 2));
        homeAdapter = new NewHomeAdapter(R.layout.item_home_2);
        homeAdapter.bindToRecyclerView(rc_list);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomePageDataListModel.NewVideoBean data) {
        // The whole list is swapped on each bind, so a recycled page shows only the new bean's
        // items.
        homeAdapter.replaceData(data.getInfo());
    }
}
