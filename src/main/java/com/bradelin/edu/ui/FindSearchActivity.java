/*
 * Handles the search entry screen's four clickable views through one onViewClicked. The search
 * view opens FindSearchResultActivity, the return layout closes this screen, and both change
 * layouts only write a log line. The immersion bar is turned off.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.LogUtils;

public class FindSearchActivity extends BaseActivity {
	@Override
	protected boolean isImmersionBarEnabled() {
		return false;
	}

	@Override
	public void onCreateNew(Bundle savedInstanceState) {

	}

	@Override
	public void getInitData() {

	}

	@OnClick({R.id.search, R.id.lin_change, R.id.lin_hotChange, R.id.ll_return})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.search:
				openActivity(FindSearchResultActivity.class);
				break;
			case R.id.ll_return:
				finish();
				break;
			case R.id.lin_change:
				LogUtils.w("换一换");
				break;
			case R.id.lin_hotChange:
				LogUtils.w("换一换");
				break;
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_find_search;
	}
}
