/*
 * Builds a home screen as a RecyclerView with five fixed rows: live courses with a banner on top,
 * then teachers, videos, audio and books. Each section's list is pushed in through a setter and
 * kept in a field. getItemViewType maps a row position to a section constant, onCreateViewHolder
 * inflates that section's layout into a matching inner holder, and onBindViewHolder hands the
 * holder its list. Each holder's setData builds a fresh inner adapter or banner from its list and
 * wires clicks that open activities, most with the item's product or teacher id as a string extra.
 * The inner holders read the outer Activity and lists directly, so the setters must run before
 * rows are bound.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.NewVipMemberActivity;
import com.bradelin.edu.ui.TeacherListActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.zhibo.Banner;
import com.bradelin.edu.zhibo.CustomData;
import com.bradelin.edu.zhibo.CustomViewHolder;
import com.bradelin.edu.zhibo.OnBannerClickListener;
import com.bradelin.edu.zhibo.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Kept as an Activity rather than a plain Context because every holder starts activities and
     * reads resources and strings through it.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * These type constants also equal the row positions: getItemViewType maps position 0 to
     * HOME_COURSE and so on up to 4 to HOME_BOOK, so row order and view type stay in lockstep.
     */
    public static final int HOME_COURSE = 0;
    public static final int HOME_TEACHER = 1;
    public static final int HOME_VIDEO = 2;
    public static final int HOME_AUDIO = 3;
    public static final int HOME_BOOK = 4;

    /**
     * Each list starts empty, so a bind before its setter runs sees zero items. The banner list
     * has no row of its own and is only read by HomeCourseHolder.
     */
    private List<HomePageDataListModel.BannerBean.InfoBean> mBannerDataList = new ArrayList<>();
    private List<HomePageDataListModel.LiveBean.InfoBean> mLiveDataList = new ArrayList<>();
    private List<HomePageDataListModel.TeacherBean.InfoBean> mTeacherDataList = new ArrayList<>();
    private List<HomePageDataListModel.VideoBean.InfoBean> mVideoDataList = new ArrayList<>();
    private List<HomePageDataListModel.AudeoBean.InfoBean> mAudioDataList = new ArrayList<>();
    private List<HomePageDataListModel.BooksBean.InfoBean> mBooksDataList = new ArrayList<>();
    /**
     * Written only inside getItemViewType. A position outside 0..4 leaves it unchanged, so the
     * call returns whatever type was computed last.
     */
    private int currentType = 0;

    public HomeAdapter(Activity context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying the adapter, so the caller must trigger a
     * refresh for already bound rows to change. The list must not be null, because
     * HomeCourseHolder calls size() on it while building the banner.
     */
    public void setBannerDataList(List<HomePageDataListModel.BannerBean.InfoBean> bannerDataList) {
        this.mBannerDataList = bannerDataList;
    }

    /**
     * The live list is handed to HomeCourseHolder, which wraps it in a MainHomeCourseAdapter.
     */
    public void setLiveDataList(List<HomePageDataListModel.LiveBean.InfoBean> liveDataList) {
        this.mLiveDataList = liveDataList;
    }

    /**
     * Must not be null: HomeTeacherHolder calls size() and isEmpty() on it and indexes it from the
     * banner callbacks.
     */
    public void setTeacherDataList(List<HomePageDataListModel.TeacherBean.InfoBean> teacherDataList) {
        this.mTeacherDataList = teacherDataList;
    }

    /**
     * Must not be null, since HomeVideoHolder calls size() on it.
     */
    public void setVideoDataList(List<HomePageDataListModel.VideoBean.InfoBean> videoDataList) {
        this.mVideoDataList = videoDataList;
    }

    public void setAudioDataList(List<HomePageDataListModel.AudeoBean.InfoBean> audioDataList) {
        this.mAudioDataList = audioDataList;
    }

    public void setBooksDataList(List<HomePageDataListModel.BooksBean.InfoBean> booksDataList) {
        this.mBooksDataList = booksDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Audio and books inflate the same item_home_common_list layout. Only the holder class,
        // and therefore the title, grid and target activity, differs between them.
        if (viewType == HOME_COURSE) {
            return new HomeCourseHolder(mLayoutInflater.inflate(R.layout.item_home_top, null));
        }else if (viewType == HOME_TEACHER) {
            return new HomeTeacherHolder(mLayoutInflater.inflate(R.layout.item_home_teacher, null));
        }else if (viewType == HOME_VIDEO) {
            return new HomeVideoHolder(mLayoutInflater.inflate(R.layout.item_home_video_list, null));
        } else if (viewType == HOME_AUDIO) {
            return new HomeAudioHolder(mLayoutInflater.inflate(R.layout.item_home_common_list, null));
        } else if (viewType == HOME_BOOK) {
            return new HomeBooksHolder(mLayoutInflater.inflate(R.layout.item_home_common_list, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType is called again in each branch. It depends only on the position, so
        // every call in one bind returns the same value, and the cast always matches the holder
        // created for that type.
        if (getItemViewType(i) == HOME_COURSE) {
            ((HomeCourseHolder) viewHolder).setData(mLiveDataList);
        }else if (getItemViewType(i) == HOME_TEACHER) {
            ((HomeTeacherHolder) viewHolder).setData(mTeacherDataList);
        }else if (getItemViewType(i) == HOME_VIDEO) {
            ((HomeVideoHolder) viewHolder).setData(mVideoDataList);
        } else if (getItemViewType(i) == HOME_AUDIO) {
            ((HomeAudioHolder) viewHolder).setData(mAudioDataList);
        } else if (getItemViewType(i) == HOME_BOOK) {
            ((HomeBooksHolder) viewHolder).setData(mBooksDataList);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 3 sets currentType to HOME_AUDIO (3). getItemCount returns 5, so
        // positions past 4 are not requested.
        switch (position) {
            case 0:
                currentType = HOME_COURSE;
                break;
            case 1:
                currentType = HOME_TEACHER;
                break;
            case 2:
                currentType = HOME_VIDEO;
                break;
            case 3:
                currentType = HOME_AUDIO;
                break;
            case 4:
                currentType = HOME_BOOK;
                break;
            default:
                break;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five whatever the lists contain. A section with no data still
        // occupies a row, and the teacher, video, audio and book holders hide their content block
        // when the list is empty.
        return 5;
    }

    /**
     * The top row: a vertical list of live courses under a title, plus an auto-playing banner
     * built from mBannerDataList.
     */
    class HomeCourseHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;
        private MainHomeCourseAdapter mAdapter;
        private Banner banner;


        public HomeCourseHolder(View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById(R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById(R.id.item_sorts_more);
            mLlItem = itemView.findViewById(R.id.ll_item_book);
            banner = itemView.findViewById(R.id.banner);
        }

        /**
         * Runs on every bind. It replaces the inner adapter and restarts the banner, so rebinding
         * shows the current lists.
         */
        public void setData(List<HomePageDataListModel.LiveBean.InfoBean> data) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.selected_live_lasses));
            // Builds a new adapter on each bind instead of updating the old one. The RecyclerView
            // always shows the list passed in this call.
            mAdapter = new MainHomeCourseAdapter(data);
            mAdapter.setActivity(mContext);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Indexes the captured data parameter, which is mLiveDataList as it was at
                    // bind time. The product id is sent as a string under "goods_id".
                    mContext.startActivity(new Intent(mContext ,  LivesDetailActivity.class).putExtra("goods_id" , String.valueOf(data.get(position).getProduct_id())));
                }
            });

            // Banner pages come from the banner field, not the data parameter. Example: three
            // banner entries become three CustomData pages in the same order, each holding that
            // entry's image, title, false and href.
            List<CustomData> mDatas = new ArrayList<>();
            for (int idx = 0; idx < mBannerDataList.size(); idx ++) {
                mDatas.add(new CustomData(mBannerDataList.get(idx).getImg(), mBannerDataList.get(idx).getTitle(), false, mBannerDataList.get(idx).getHref()));
            }
            banner.setAutoPlay(true);
            banner.setPages(mDatas, new CustomViewHolder())
                    .setBannerAnimation(Transformer.Scale)
                    .start();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List data, int position) {
                    // Only a page whose CustomData type equals the goods_sttr_vip string opens
                    // NewVipMemberActivity. A null type or any other type makes the click do
                    // nothing.
                    if (data!=null) {
                        if (((CustomData) data.get(position)).getType() != null) {
                            if (TextUtils.equals(mContext.getString(R.string.goods_sttr_vip), ((CustomData) data.get(position)).getType())) {
                                mContext.startActivity(new Intent(mContext, NewVipMemberActivity.class));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The teacher row: a non-auto-playing banner of teacher head images, with a name and fan count
     * caption that tracks the selected page.
     */
    class HomeTeacherHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private TextView tv_name;
        private TextView tv_attention;
        private LinearLayout mLlItem;
        private Banner banner1;

        public HomeTeacherHolder(View itemView) {
            super(itemView);
            mTvItemSortsTitle = itemView.findViewById(R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById(R.id.item_sorts_more);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            mLlItem = itemView.findViewById(R.id.ll_item_book);
            banner1 = itemView.findViewById(R.id.banner1);
        }

        public void setData(List<HomePageDataListModel.TeacherBean.InfoBean> data) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.my_live_teacher));
            // The content block is shown only when at least one teacher exists. The title row
            // stays visible either way.
            if (data.size()>0){
                mLlItem.setVisibility(View.VISIBLE);
            }else{
                mLlItem.setVisibility(View.GONE);
            }
            mTvItemSortsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, TeacherListActivity.class));
                }
            });
            // Pages are built from mTeacherDataList in list order, so page index i matches teacher
            // i. The click and page-change listeners below depend on this to index the same list.
            // The head image is passed as both the first and the last CustomData argument.
            List<CustomData> mDatas = new ArrayList<>();
            for (int idx = 0; idx < mTeacherDataList.size(); idx ++) {
                mDatas.add(new CustomData(mTeacherDataList.get(idx).getTeacher_headimg(), mTeacherDataList.get(idx).getTeacher_title(), false, mTeacherDataList.get(idx).getTeacher_headimg()));
            }
            // No auto play, so after bind the caption text only changes when the user swipes.
            banner1.setAutoPlay(false);
            banner1.setPages(mDatas, new CustomViewHolder())
                    .setBannerAnimation(Transformer.Scale)
                    .start();
            banner1.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List data, int position) {
                    // Looks up the teacher by page position in mTeacherDataList and passes that
                    // teacher's id as a string "teacher_id" extra.
                    mContext.startActivity(new Intent(mContext, NewTeacherInfoCenterActivity.class).putExtra("teacher_id" , String.valueOf(mTeacherDataList.get(position).getTeacher_id())));
                }
            });
            // Seeds the caption from the first teacher, because the page listener only fires when
            // the page changes. With an empty list the caption keeps whatever text it had before.
            if (!mTeacherDataList.isEmpty()) {
                tv_name.setText(mTeacherDataList.get(0).getTeacher_name());
                tv_attention.setText(mTeacherDataList.get(0).getTeacher_fans_num()+mContext.getString(R.string.follow_num));
            }
            banner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example: swiping to page 2 shows the third teacher's name and their fan
                    // count followed by the follow_num string.
                    tv_name.setText(mTeacherDataList.get(position).getTeacher_name());
                    tv_attention.setText(mTeacherDataList.get(position).getTeacher_fans_num()+mContext.getString(R.string.follow_num));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * The video row: products laid out in a two-column grid that opens NewVideosDetailActivity.
     */
    class HomeVideoHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;
        private MainHomeVideoAdapter mAdapter;

        public HomeVideoHolder(View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById(R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById(R.id.item_sorts_more);
            mLlItem = itemView.findViewById(R.id.ll_item_book);

        }

        public void setData(List<HomePageDataListModel.VideoBean.InfoBean> data) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.online_video));
            mAdapter = new MainHomeVideoAdapter(data);
            mAdapter.setActivity(mContext);
            mRecyclerview.setAdapter(mAdapter);
            // Hides the content block when there are no videos. The section title stays visible.
            if (data.size()>0){
                mLlItem.setVisibility(View.VISIBLE);
            }else{
                mLlItem.setVisibility(View.GONE);
            }
            // The layout manager is set after the adapter. Both are in place before the next
            // layout pass, so the order has no visible effect.
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Uses the captured data list, so the position maps to the same list the
                    // adapter displays.
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id" , String.valueOf(data.get(position).getProduct_id())));
                }
            });
        }
    }

    /**
     * The audio row: products in a three-column grid. A click opens AudioDetailActivity with the
     * product id.
     */
    class HomeAudioHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;
        private MainHomeAudioAdapter mAdapter;

        public HomeAudioHolder(View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById(R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById(R.id.item_sorts_more);
            mLlItem = itemView.findViewById(R.id.ll_item_book);
        }

        public void setData(List<HomePageDataListModel.AudeoBean.InfoBean> data) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.online_audio));
            mAdapter = new MainHomeAudioAdapter(data);
            mAdapter.setActivity(mContext);
            mRecyclerview.setAdapter(mAdapter);
            // The block is visible only when the audio list has at least one item.
            if (data.size()>0){
                mLlItem.setVisibility(View.VISIBLE);
            }else{
                mLlItem.setVisibility(View.GONE);
            }
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id" , String.valueOf(data.get(position).getProduct_id())));
                }
            });
        }
    }

        /**
         * The book row: products in a vertical list. A click opens BooksDetailActivity with the
         * product id as "goods_id".
         */
        class HomeBooksHolder extends RecyclerView.ViewHolder {
            private RecyclerView mRecyclerview;
            private TextView mTvItemSortsTitle;
            private TextView mTvItemSortsMore;
            private LinearLayout mLlItem;
            private MainHomeBookAdapter mAdapter;

            public HomeBooksHolder(View itemView) {
                super(itemView);
                mRecyclerview = itemView.findViewById(R.id.recyclerview);
                mTvItemSortsTitle = itemView.findViewById(R.id.item_sorts_title);
                mTvItemSortsMore = itemView.findViewById(R.id.item_sorts_more);
                mLlItem = itemView.findViewById(R.id.ll_item_book);
            }

            public void setData(List<HomePageDataListModel.BooksBean.InfoBean> data) {
                mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.series_of_books));
                mAdapter = new MainHomeBookAdapter(data);
                mAdapter.setActivity(mContext);
                mRecyclerview.setAdapter(mAdapter);
                mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.series_of_books));
                // Collapses the content block when no books are present.
                if (data.size() > 0) {
                    mLlItem.setVisibility(View.VISIBLE);
                } else {
                    mLlItem.setVisibility(View.GONE);
                }
                // A vertical linear list, unlike the grids used by the video and audio rows.
                mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id" , String.valueOf(data.get(position).getProduct_id())));
                    }
                });
            }
        }
}
