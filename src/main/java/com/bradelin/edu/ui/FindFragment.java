/*
 * Shows a discovery screen made of a planet-style tag view filled from a network request and a
 * horizontal row of nine fixed image tiles. Each onResume asks RequestClient for a FindBean, loads
 * it into findAdapter and hands that adapter to the planet view, so the tags are rebuilt whenever
 * the fragment comes back. Tapping a tile posts an EventBus event carrying the name from
 * findAdapter's data at the same position, which ties tile order to the order of the fetched
 * items. Tapping a tag only logs its position.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.FindAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.FindBean;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.widget.SoulPlanetsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindFragment extends BaseImmersiveFragment implements SoulPlanetsView.OnTagClickListener, BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.soulPlanetView)
	SoulPlanetsView soulPlanetView;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Holds the fetched data for the planet view; it is created empty in initView and filled only
	 * in onResume.
	 */
	private FindAdapter findAdapter;
	private FindTableAdapter findTableAdapter;

	public static FindFragment newInstance() {
		FindFragment findFragment = new FindFragment();
		Bundle bundle = new Bundle();
		findFragment.setArguments(bundle);
		return findFragment;
	}

	@Override
	public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Created before any request, so the field is not null when onResume or a tile tap uses
		// it.
		findAdapter = new FindAdapter();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		findTableAdapter = new FindTableAdapter(R.layout.item_find_table);
		findTableAdapter.bindToRecyclerView(recyclerView);

		// Tile images in display order. A tile's index is the position onItemClick uses to pick a
		// name, so tapping the third tile reads findAdapter item 2.
		List<Integer> list = new ArrayList<>();
		list.add(R.mipmap.find_qkljt);
		list.add(R.mipmap.find_qkljs);
		list.add(R.mipmap.find_cfmm);
		list.add(R.mipmap.find_kxjs);
		list.add(R.mipmap.find_msjt);
		list.add(R.mipmap.find_sxts);
		list.add(R.mipmap.find_rzffl);
		list.add(R.mipmap.find_go);
		list.add(R.mipmap.find_xekp);
		findTableAdapter.replaceData(list);

		soulPlanetView.setOnTagClickListener(this);
		findTableAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void initImmersionBar() {
		ImmersionBar.with(this)
				.titleBar(soulPlanetView)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not once, so returning to the fragment fetches the data again and
		// rebuilds the tags.
		RequestClient.getInstance()
				.find()
				.subscribe(new ProgressSubscriber<FindBean>(context, false) {
					@Override
					public void onNext(FindBean findBean) {
						findAdapter.setData(findBean);
						// The adapter is handed over again after each setData, so the planet view
						// receives the fresh data.
						soulPlanetView.setAdapter(findAdapter);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		// Tag taps from the planet view only log the position; nothing else happens.
		LogUtils.w("测试:" + position);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Posts the name under code 0 and key "COURSE". The name is read from findAdapter's data
		// at the tapped tile's position; a tile with no name yet, or none at all, posts nothing.
		if (position >= findAdapter.getData().size()) return;
		String name = findAdapter.getData().get(position).getName();
		EventBus.getDefault().post(new EventBusBean(0, "COURSE", name));
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_home_find;
	}

	/**
	 * Sets each resource id from the tile list as the background of the tile's image view.
	 */
	private class FindTableAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

		public FindTableAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, Integer item) {
			ImageView ivItem = helper.getView(R.id.iv_item);
			ivItem.setBackgroundResource(item);
		}
	}
}
