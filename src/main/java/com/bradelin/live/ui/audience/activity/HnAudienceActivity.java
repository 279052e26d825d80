/*
 * Plays a single live room for a product: getInitData loads the gift list and fetches goods detail
 * using the intent's good_id extra. On success the product id is used to request a pull address,
 * which is decrypted and turned into one room entry from the stored goods detail. initViewPager
 * then shows the entries in a vertical pager of mask pages. The page transformer moves one shared
 * room container, which holds the room fragment, onto whichever page settles as current.
 * mCurrentItem, mRoomUid and pos carry the pager state between the scroll listener, the
 * transformer and loadVideoAndChatRoom, while room changes reach the fragment through EventBus.
 */
package com.bradelin.live.ui.audience.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.constains.Constant;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.callback.IPullLIveView;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.presenter.PullLivePresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.RSAUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.model.HnLiveListModel;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.ui.audience.fragment.HnAudienceInfoFragment;
import com.bradelin.live.util.HnLiveConstants;
import com.bradelin.live.widget.viewpager.HnVerticalJudgeScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HnAudienceActivity extends BaseActivity implements IGoodsDetailView, IPullLIveView {
    /**
     * Rooms shown by the pager; PagerAdapter keeps the same list reference, and
     * onGetLivePullDataSuccess appends one entry per successful call.
     */
    private List<HnLiveListModel.LiveListBean> list = new ArrayList<>();
    private HnVerticalJudgeScrollViewPager mVerticalViewPager;
    /**
     * Set once the room fragment has been added; loadVideoAndChatRoom then posts room updates
     * instead of adding it again.
     */
    private boolean mInit = false;
    private FragmentManager mFragmentManager;
    private HnAudienceInfoFragment mRoomFragment;
    private FrameLayout mFragmentContainer;
    private FrameLayout mRoomContainer;
    private String liveUrl, anchorUrl;
    private PagerAdapter mPagerAdapter;
    /**
     * Real index into list, taken as pager position modulo list size; initViewPager uses it to
     * pick the starting page.
     */
    private int pos = 0;
    private String mOwn_id;
    /**
     * Pager position that currently holds mRoomContainer; -1 means none yet, so the first settled
     * page always loads the room.
     */
    private int mRoomUid =-1;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailModel mGoodsDetailModel;
    private PullLivePresenter mPullLivePresenter;
    /**
     * Page index last reported by onPageScrolled; it is compared with mask view ids, which equal
     * adapter positions.
     */
    private int mCurrentItem = 0;

    @Override
    public int getContentViewId() {
        return R.layout.live_activity_audience_layout1;
    }

    @Override
    public void onCreateNew(Bundle saveInstanceState) {
        setShowTitleBar(false);
        EventBus.getDefault().register(this);
        mOwn_id = PrefUtils.getString("ID", "");
        mVerticalViewPager = (HnVerticalJudgeScrollViewPager) findViewById(R.id.view_hnVerticalScrollViewPager);
        mVerticalViewPager.setActivity(this);
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mPullLivePresenter = new PullLivePresenter(this);
        mPullLivePresenter.setPullLiveView(this);
        mFragmentManager = getSupportFragmentManager();
        // Inflated with no parent so it can be attached to, and moved between, pages by
        // loadVideoAndChatRoom.
        mRoomContainer = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.live_view_audience_room_layout, null);
        mFragmentContainer = (FrameLayout) mRoomContainer.findViewById(R.id.fragment_container);
    }

    @Override
    public void getInitData() {
        ////////////拉取直播间的礼物列表/////////////////
        getLiveGiftList();

        // A missing or blank id only shows a toast, so neither the pull request nor the pager
        // setup happens.
        String good_id = getIntent().getStringExtra("good_id");
        LogUtils.w("goods_id:"+good_id);
        if(StringUtils.isNotEmpty(good_id,true)){
            mGoodsDetailPresenter.getGoodsDetailData(good_id);
        }else{
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    private void initViewPager() {
        //初始化视图
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                // This parameter shadows the pos field; it is the index of the leftmost page
                // currently visible during the scroll.
                mCurrentItem = pos;
            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                ViewGroup viewGroup = (ViewGroup) view;
                LogUtils.i(TAG, "viewGroup.getId() == " + viewGroup.getId()
                        + ", position == " + ((int) position)
                        + ",mCurrentItem=="+mCurrentItem
                        +",mRoomUid=="+mRoomUid);

                //隐藏预览界面
                if (position < 0) {
                    // Pages scrolled toward negative positions lose the room container unless they
                    // are still the current item.
                    if (viewGroup.getId() != mCurrentItem) {
                        View roomContainer = viewGroup.findViewById(R.id.room_container);
                        if (roomContainer != null && roomContainer.getParent() != null && roomContainer.getParent() instanceof ViewGroup) {
                            ((ViewGroup) roomContainer.getParent()).removeView(roomContainer);
                        }
                    }
                }

                //当前页已完全显示且尚未加载直播间时，把直播间视图加载进来
                if (viewGroup.getId() == mCurrentItem && ((int) position) == 0 && mCurrentItem != mRoomUid){
                    // The (int) cast truncates toward zero, so any position between -1 and 1
                    // passes; the mCurrentItem != mRoomUid test stops the room reloading on every
                    // transform call for the same page. The container is detached first because a
                    // view can have only one parent.
                    if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mRoomContainer.getParent()).removeView(mRoomContainer);
                    }
                    // Dialogs are closed and the mask hidden before the new room's content is
                    // loaded.
                    EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog, 0));
                    EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Hide_Mask, 0));
                    loadVideoAndChatRoom(viewGroup,mCurrentItem);
                }
            }
        });
        mPagerAdapter = new PagerAdapter(list);
        mVerticalViewPager.setAdapter(mPagerAdapter);
        if (list.size() > 1) {
            // Integer.MAX_VALUE / 2 is 1073741823; with 2 rooms and pos 0 the remainder is 1, so
            // the pager starts at 1073741822, which maps back to index 0 and leaves room to scroll
            // both ways.
            int virtualPosition = Integer.MAX_VALUE / 2 % list.size();
            if (virtualPosition == pos) {
                mVerticalViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
            } else {
                mVerticalViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - virtualPosition + pos);
            }
        } else {
            // With one room the adapter reports a count of 1, so page 0 is the only page.
            mVerticalViewPager.setCurrentItem(0);
        }
    }



    /**
     * Attaches the shared room container to the given page and points the room fragment at the
     * entry for that position; callers must first detach the container from any previous parent.
     */
    private void loadVideoAndChatRoom(ViewGroup viewGroup,int position) {
        pos = position % list.size();//数据的真实position
        HnLiveListModel.LiveListBean liveBean = list.get(pos);
        if (!mInit) {
            mRoomFragment = HnAudienceInfoFragment.newInstance(liveBean);
            // The transaction is only scheduled here; fragment_container lives in mRoomContainer,
            // which is added to the page below before the transaction runs.
            // commitAllowingStateLoss avoids an exception if the activity state has already been
            // saved.
            mFragmentManager.beginTransaction().add(R.id.fragment_container, mRoomFragment).commitAllowingStateLoss();
            mInit = true;
        } else {
            if(mRoomFragment == null){
                mRoomFragment = HnAudienceInfoFragment.newInstance(liveBean);
                mFragmentManager.beginTransaction().replace(R.id.fragment_container, mRoomFragment).commitAllowingStateLoss();
                mInit = true;
            }
            // An existing fragment is kept and receives the new room through this event rather
            // than being recreated.
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Update_Room_Info, liveBean));
        }
        viewGroup.addView(mRoomContainer);
        // Recording the position here is what the transformer checks to avoid loading the same
        // page twice.
        mRoomUid = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and forwarded as Live_Back for subscribers to handle; other keys return
        // false without calling the superclass.
        if (keyCode == event.KEYCODE_BACK) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Live_Back, null));
            return true;
        }
        return false;
    }


    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel model) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel model) {
        this.mGoodsDetailModel = model;
        // Stores the detail for onGetLivePullDataSuccess, which builds the room entry from it,
        // then requests the pull address by product id.
        mPullLivePresenter.getPullLiveDataList("RTMP",String.valueOf(model.getProduct_id()));
    }

    @Override
    public void onAddCartSuccess(Object model) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel model) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel model) {

    }

    @Override
    public void onApplyLiveSuccess(Object result) {

    }

    @Override
    public void onGetLivePullDataSuccess(LivePullModel model) {
        if(model!=null){
            // Null model, blank address or any exception each end in the same toast, and the pager
            // is not set up.
            String pull = model.getPull();
            if(StringUtils.isNotEmpty(pull,true)){
                //拉流地址解密
                try {
                    LogUtils.w("strEncode:"+pull);
                    // The pull address arrives encrypted. If decryption or anything below throws,
                    // the exception is printed, a message is shown, and no room is added to the list.
                    liveUrl = RSAUtils.decrypt(Constant.RSA_PRIVATE_KEY,pull);
                    // Teacher id fills both uid and teacherId, and the product id becomes the room
                    // id.
                    HnLiveListModel.LiveListBean liveBean = new HnLiveListModel.LiveListBean();
                    liveBean.setAvator("http://api.edu-live.example/"+mGoodsDetailModel.getTeacher_headimg());
                    liveBean.setPullUrl(liveUrl);
                    liveBean.setUid(String.valueOf(mGoodsDetailModel.getTeacher_id()));
                    liveBean.setNickName(mGoodsDetailModel.getTeacher_name());
                    liveBean.setFollow(String.valueOf(mGoodsDetailModel.getIs_follow()));
                    liveBean.setFunNum(String.valueOf(mGoodsDetailModel.getTeacher_fans_num()));
                    liveBean.setRoomId(String.valueOf(mGoodsDetailModel.getProduct_id()));
                    liveBean.setTeacherId(String.valueOf(mGoodsDetailModel.getTeacher_id()));
                    list.add(liveBean);
                    if(list!=null){
                        // Each successful call appends another entry and builds a new adapter;
                        // with two or more entries the pager switches to looping.
                        initViewPager();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(R.string.can_not_play_video_now);
                }
            }else{
                ToastUtils.showToastShort(R.string.can_not_play_video_now);
            }

        }else{
            ToastUtils.showToastShort(R.string.can_not_play_video_now);
        }
    }

    @Override
    public void onGetLivePullDataFail(String msg) {

    }

    @Override
    public void onCollectSuccess(Object result) {

    }

    @Override
    public void onCancleCollectSuccess(Object result) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object result) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object result) {

    }

    @Override
    public void onClcikTeacherSuccess(Object result) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object result) {

    }

    @Override
    public void onCommentTeacherSuccess(Object result) {

    }

    class PagerAdapter extends android.support.v4.view.PagerAdapter {

        private List<HnLiveListModel.LiveListBean> list;

        public PagerAdapter(List<HnLiveListModel.LiveListBean> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            // With more than one room the count is effectively unbounded and positions wrap: with
            // 3 rooms, position 7 shows entry 1.
            if (list.size() > 1) {
                return Integer.MAX_VALUE;      //无限循环
            } else {
                return 1;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View maskView = LayoutInflater.from(container.getContext()).inflate(R.layout.live_activity_audience_mask_layout, null);
            // This local pos maps the virtual position to a real entry, independent of the
            // activity's pos field.
            int pos = position % list.size();
            HnLiveListModel.LiveListBean liveBean = list.get(pos);
            FrescoImageView mFivMask = (FrescoImageView) maskView.findViewById(R.id.fiv_mask);
            mFivMask.setVisibility(View.VISIBLE);

            if (liveBean != null) {
                liveBean.getAvator();
            }
            // The view id equals the adapter position, which is how the transformer matches
            // mCurrentItem and how destroyItem finds the page.
            maskView.setId(position);
            container.addView(maskView);
            return maskView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the page up by the id assigned in instantiateItem rather than using the passed
            // object.
            View viewH = container.findViewById(position);
            container.removeView(viewH);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateNew so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusCallBack(EventBusBean event){
        if(event != null) {
            switch (event.getType()) {
                default:
                    break;
            }
        }
    }

    /**
     * 获取直播间的礼物列表
     */
    private void getLiveGiftList() {
        RequestClient.getInstance()
                .getGiftList("1","10")
                .subscribe(new ProgressSubscriber<GiftListModel>(HnAudienceActivity.this,false) {
                    @Override
                    public void onNext(GiftListModel model) {
                        // The application's stored gift list is replaced only when the response
                        // holds at least one gift.
                        if(model.getInfo().size()>0){
                            EduApplication.setInfoBean(model.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to ProgressSubscriber's own handling.
                        super.onError(e);
                    }
                });
    }

}
