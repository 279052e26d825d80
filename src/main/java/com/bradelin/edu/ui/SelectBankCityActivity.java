/*
 * Shows a bottom-anchored window half the screen tall in which the user picks a province and then
 * a city, and returns both names and ids to the caller through setResult. Two tabs swap a
 * ProvinceFragment and a CityFragment inside content_layout. Each fragment is created on its first
 * tab click and afterwards only hidden or shown, one transaction per click. Choices arrive over
 * EventBus: a province event clears any chosen city, switches to the city tab and hands the
 * province id to the city fragment, while a city event stores the city.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.ProvinceAndCityModel;
import com.bradelin.edu.ui.fragment.other.CityFragment;
import com.bradelin.edu.ui.fragment.other.ProvinceFragment;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectBankCityActivity extends BaseActivity {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_province_baseline)
    TextView tvProvinceBaseline;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_baseline)
    TextView tvCityBaseline;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.line6)
    TextView line6;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.ll_view_Bottom)
    LinearLayout llViewBottom;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ProvinceFragment mProvinceFragment;
    private CityFragment mCityFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;
    private int currentPosition = 0;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_bank_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        Window win = this.getWindow();
        // Bottom gravity with zero decor padding lets the window sit flush against the bottom edge
        // and span the full width set below.
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, truncated to int; for example, a 1920 px screen gives a 960 px
        // tall window.
        params.height = (int) (screenHeight * 0.5);
        win.setAttributes(params);// 调用这句后,就会依照定的大小显示了.

        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);
    }

    @Override
    public void getInitData() {
        // This must be assigned before the click below, because onViewClicked begins its
        // transaction from fragmentManager.
        fragmentManager = getSupportFragmentManager();
        // The simulated click runs the province branch of onViewClicked, which adds the province
        // fragment and commits it as the opening tab.
        llProvince.performClick();
    }


    @OnClick({R.id.ll_return, R.id.ll_submit, R.id.ll_province, R.id.ll_city})
    public void onViewClicked(View view) {
        // A new transaction is begun for every click, but only the two tab branches commit theirs.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_submit:
                // Submitting needs both a province name and a city name; otherwise a toast asks
                // for both, and the window stays open.
                if (StringUtils.isNotEmpty(provinceName, true) && StringUtils.isNotEmpty(cityName, true)) {
                    // The launching Intent is reused as the result, carrying the four extras back
                    // to the caller.
                    Intent intent = getIntent();
                    intent.putExtra("province_id", provinceId);
                    intent.putExtra("province_name", provinceName);
                    intent.putExtra("city_id", cityId);
                    intent.putExtra("city_name", cityName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToastShort(R.string.please_chance_province_and_city);
                }
                fragmentTransaction.show(mProvinceFragment);
                break;
            case R.id.ll_province:
                // The active tab gets the orange text and underline, and the other tab is reset to
                // dark text with a white underline.
                tvProvince.setTextColor(getResources().getColor(R.color.color_fd9f00));
                tvProvinceBaseline.setBackgroundResource(R.color.color_fd9f00);
                tvCity.setTextColor(getResources().getColor(R.color.color_323232));
                tvCityBaseline.setBackgroundResource(R.color.white);
                // Both fragments are hidden first, so after the commit only the fragment added or
                // shown next is visible.
                hideFragments(fragmentTransaction);

                clickTabDateLayout();
                // commitAllowingStateLoss lets the tab switch go through even after the activity
                // state has been saved.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.ll_city:
                tvProvince.setTextColor(getResources().getColor(R.color.color_323232));
                tvProvinceBaseline.setBackgroundResource(R.color.white);
                tvCity.setTextColor(getResources().getColor(R.color.color_fd9f00));
                tvCityBaseline.setBackgroundResource(R.color.color_fd9f00);
                hideFragments(fragmentTransaction);

                clickTabTimeLayout();
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Must run with fragmentTransaction already begun: on the first call it creates the province
     * fragment and adds it to content_layout, and on later calls it only shows it.
     */
    private void clickTabDateLayout() {
        if (mProvinceFragment == null) {
            mProvinceFragment = new ProvinceFragment();
            fragmentTransaction.add(R.id.content_layout, mProvinceFragment);
        } else {
            fragmentTransaction.show(mProvinceFragment);
        }
    }

    /**
     * Same lazy add-or-show as the province tab, for the city fragment, again inside the caller's
     * open transaction.
     */
    private void clickTabTimeLayout() {
        if (mCityFragment == null) {
            mCityFragment = new CityFragment();
            fragmentTransaction.add(R.id.content_layout, mCityFragment);
        } else {
            fragmentTransaction.show(mCityFragment);
        }
    }

    /**
     * Only fragments that already exist are hidden, so this works before either tab has been
     * opened.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mProvinceFragment != null) {
            transaction.hide(mProvinceFragment);
        }
        if (mCityFragment != null) {
            transaction.hide(mCityFragment);
        }
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews and clicks views; the
     * event type string selects the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean event) {
        if (event != null) {
            switch (event.getType()) {
                case "UPDATE_PROVINCE":
                    ProvinceAndCityModel bean = (ProvinceAndCityModel) event.getObj();
                    provinceName = bean.getName();
                    provinceId = bean.getId();
                    // Clearing the city means a city chosen under an earlier province cannot be
                    // submitted with the new one.
                    cityName = null;
                    cityId = null;
                    if (StringUtils.isNotEmpty(provinceName, true)) {
                        tvProvince.setText(provinceName);
                    }
                    // The click switches to the city tab. On the first switch, clickTabTimeLayout
                    // assigns mCityFragment right away, so it is not null on the next line even
                    // before the transaction runs.
                    llCity.performClick();
                    mCityFragment.setProvinceData(provinceId);
                    break;
                case "UPDATE_CITY":
                    cityName = event.getObj().toString();
                    // The city id is the event's position as text; for example, pos 12 becomes
                    // "12".
                    cityId = String.valueOf(event.getPos());
                    if (StringUtils.isNotEmpty(cityName, true)) {
                        tvCity.setText(cityName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateNew, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
