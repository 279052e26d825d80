/*
 * Builds a fixed five-row home screen list in which each row is a whole section with its own
 * nested list or banner: live courses with a top banner, teachers, videos, audio and books.
 * Callers hand in the six data lists through the setters. onBindViewHolder then passes each list
 * to the holder for that row, while the course holder reads the banner list straight from the
 * adapter's field. Row position and view type are the same number, so the five rows map one to one
 * onto the HOME_ constants. On every bind, each holder's setData rebuilds its inner adapter,
 * layout manager and click listeners, and the click handlers start detail screens through the
 * Activity given to the constructor.
 */
package com.bradelin.edu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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

/**
 * @Despriction:  首页各模块
 */
public class HomePageAdapter extends RecyclerView.Adapter {
    /**
     * Each section list starts empty, so a bind that runs before any setter finds empty lists
     * instead of failing. The setters replace these references, so a null passed in would throw as
     * soon as a holder calls size() on its next bind.
     */
    private List<HomePageDataListModel.BannerBean.InfoBean> mBannarDataList=new ArrayList<> ();
    private List<HomePageDataListModel.LiveBean.InfoBean> mLiveDataList=new ArrayList<> ();
    private List<HomePageDataListModel.TeacherBean.InfoBean> mTeacherDataList=new ArrayList<> ();
    private List<HomePageDataListModel.VideoBean.InfoBean> mVideoDataList=new ArrayList<> ();
    private List<HomePageDataListModel.AudeoBean.InfoBean> mAudioDataList=new ArrayList<> ();
    private List<HomePageDataListModel.BooksBean.InfoBean> mBooksDataList=new ArrayList<> ();
    /**
     * The Activity is used for inflating, for resource strings and for starting detail screens
     * from the click listeners in every holder.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    public HomePageAdapter(Activity context) {
        mLayoutInflater = LayoutInflater.from(context);
       mContext=context;
    }

    /**
     * Setters only swap the list reference and do not notify the RecyclerView. The new data shows
     * once the rows are bound again, for instance after the caller calls notifyDataSetChanged.
     */
    public void setBannarDataList(List<HomePageDataListModel.BannerBean.InfoBean> bannarDataList) {
        mBannarDataList = bannarDataList;
    }

    public void setLiveDataList(List<HomePageDataListModel.LiveBean.InfoBean> liveDataList) {
        mLiveDataList = liveDataList;
    }

    /**
     * The teacher holder also reads this field directly, not only through its setData argument, so
     * the banner pages and the label listeners work on whatever list was set here.
     */
    public void setTeacherDataList(List<HomePageDataListModel.TeacherBean.InfoBean> teacherDataList) {
        mTeacherDataList = teacherDataList;
    }

    public void setVideoDataList(List<HomePageDataListModel.VideoBean.InfoBean> videoDataList) {
        mVideoDataList = videoDataList;
    }

    public void setAudioDataList(List<HomePageDataListModel.AudeoBean.InfoBean> audioDataList) {
        mAudioDataList = audioDataList;
    }

    public void setBooksDataList(List<HomePageDataListModel.BooksBean.InfoBean> booksDataList) {
        mBooksDataList = booksDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the row layout by view type. Audio and books share item_home_common_list and
        // differ only in how their holders fill it. getItemViewType returns only 0 to 4 for the
        // five positions, so the last branch is not reached by this adapter's own rows.
        if (viewType == HOME_COURSE) {
            return new HomeCourseHolder(mLayoutInflater.inflate(R.layout.item_home_top, null));
        } else if (viewType == HOME_TEACHER) {
            return new HomeTeacherHolder(mLayoutInflater.inflate(R.layout.item_home_teacher, null));
        } else if (viewType == HOME_VIDEO) {
            return new HomeVideoHolder(mLayoutInflater.inflate(R.layout.item_home_video_list, null));
        } else if (viewType == HOME_AUDIO) {
            return new HomeAudioHolder(mLayoutInflater.inflate(R.layout.item_home_common_list, null));
        } else if (viewType == HOME_BOOK) {
            return new HomeBooksHolder(mLayoutInflater.inflate(R.layout.item_home_common_list, null));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the holder to the class that onCreateViewHolder made for the same view type. The
        // cast holds because both methods key off getItemViewType.
        if (getItemViewType(position)==HOME_COURSE) {
            ((HomeCourseHolder) holder).setData(mLiveDataList);
        } else if (getItemViewType(position)==HOME_TEACHER) {
            ((HomeTeacherHolder) holder).setData(mTeacherDataList);
        } else if (getItemViewType(position)==HOME_VIDEO) {
            ((HomeVideoHolder) holder).setData(mVideoDataList);
        } else if (getItemViewType(position)==HOME_AUDIO) {
            ((HomeAudioHolder) holder).setData(mAudioDataList);
        } else if (getItemViewType(position)==HOME_BOOK) {
            ((HomeBooksHolder) holder).setData(mBooksDataList);
        }

    }
    /**
     * Holds the last type returned by getItemViewType. For a position outside 0 to 4, the switch
     * matches nothing and this stored value is returned unchanged.
     */
    private int currentType=0;
    /**
     * The view type constants also serve as row positions: position 0 is the course row and
     * position 4 is the books row.
     */
    public  static  final  int HOME_COURSE=0;
    public  static  final  int HOME_TEACHER=1;
    public  static  final  int HOME_VIDEO=2;
    public  static  final  int HOME_AUDIO=3;
    public  static  final  int HOME_BOOK=4;

    @Override
    public int getItemViewType(int position) {
        // Maps a position to the constant with the same value. For example, position 2 sets
        // currentType to HOME_VIDEO (2) and returns 2.
        switch (position){
            case HOME_COURSE:
                currentType=HOME_COURSE;
                break;
            case HOME_TEACHER:
                currentType=HOME_TEACHER;
                break;
            case HOME_VIDEO:
                currentType=HOME_VIDEO;
                break;
            case HOME_AUDIO:
                currentType=HOME_AUDIO;
                break;
            case HOME_BOOK:
                currentType=HOME_BOOK;
                break;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // There are always five rows, one per section, even when a section's list is empty. The
        // books, audio, video and teacher rows hide their body with GONE in that case.
        return 5;
    }

    /**
     * Books row: a vertical list of book items; tapping one opens the book detail screen.
     */
    class HomeBooksHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private MainHomeBookAdapter  mAdapter;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private  LinearLayout mLlItem;
        public HomeBooksHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById (R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById (R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById (R.id.item_sorts_more);
            mLlItem = itemView.findViewById (R.id.ll_item_book);

        }

        @SuppressLint("SetTextI18n")
        public void setData(List<HomePageDataListModel.BooksBean.InfoBean> bookDataList) {
            mTvItemSortsTitle.setText (mContext.getResources ().getString (R.string.series_of_books));
            // A new inner adapter is built on every bind, so a recycled holder never keeps the
            // previous list's adapter.
            mAdapter = new MainHomeBookAdapter(bookDataList);
            mAdapter.setActivity(mContext);
            mRecyclerview.setAdapter(mAdapter);
            // This replaces the title set from resources at the top of setData, so this literal is
            // what the row shows.
            mTvItemSortsTitle.setText ("系列书籍");
            // An empty list hides the section body with GONE so it takes no space, and any item
            // makes it visible again. Both branches are needed because holders are reused.
            if (bookDataList.size ()>0){
                mLlItem.setVisibility (View.VISIBLE);
            }else {
                mLlItem.setVisibility (View.GONE);
            }

            mRecyclerview.setLayoutManager(new LinearLayoutManager (mContext,RecyclerView.VERTICAL,false));

            mAdapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click position indexes the same list that was handed to the inner
                    // adapter. The product id goes to the detail screen as a string extra named
                    // goods_id.
                    mContext.startActivity (new Intent (mContext, BooksDetailActivity.class).putExtra ("goods_id",String.valueOf (bookDataList.get (position).getProduct_id ())));
                }
            });
        }
    }

    /**
     * Audio row: built like the books row, but laid out as a three-column grid and opening the
     * audio detail screen.
     */
    class HomeAudioHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private MainHomeAudioAdapter  mAdapter;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;

        public HomeAudioHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById (R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById (R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById (R.id.item_sorts_more);
            mLlItem = itemView.findViewById (R.id.ll_item_book);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<HomePageDataListModel.AudeoBean.InfoBean> audioDataList) {
            mTvItemSortsTitle.setText (mContext.getResources ().getString (R.string.online_audio));
            mAdapter = new MainHomeAudioAdapter(audioDataList);
            mAdapter.setActivity(mContext);
            mRecyclerview.setAdapter(mAdapter);
            if (audioDataList.size ()>0){
                mLlItem.setVisibility (View.VISIBLE);
            }else {
                mLlItem.setVisibility (View.GONE);
            }
            // With three columns, seven items fill rows of 3, 3 and 1.
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext,3));
            mAdapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity (new Intent (mContext, AudioDetailActivity.class).putExtra ("goods_id",String.valueOf (audioDataList.get (position).getProduct_id ())));
                }
            });
        }
    }

    /**
     * Video row: a two-column grid that opens the video detail screen with the product id as
     * goods_id.
     */
    class HomeVideoHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private MainHomeVideoAdapter mAdapter;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;

        public HomeVideoHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById (R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById (R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById (R.id.item_sorts_more);
            mLlItem = itemView.findViewById (R.id.ll_item_book);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<HomePageDataListModel.VideoBean.InfoBean> videoDataList) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.online_video));
            mAdapter = new MainHomeVideoAdapter(videoDataList);
            mAdapter.setActivity(mContext);
            mRecyclerview.setAdapter(mAdapter);
            if (videoDataList.size()>0){
                mLlItem.setVisibility(View.VISIBLE);
            }else {
                mLlItem.setVisibility(View.GONE);
            }

            // With two columns, five videos lay out as rows of 2, 2 and 1.
            mRecyclerview.setLayoutManager(new GridLayoutManager(mContext,2));

            mAdapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity (new Intent (mContext, NewVideosDetailActivity.class).putExtra ("goods_id",String.valueOf (videoDataList.get (position).getProduct_id ())));
                }
            });
        }
    }

    /**
     * Teacher row: a banner of teacher images that does not play on its own, name and follower
     * labels that track the current page, and a more link to the full teacher list.
     */
    class HomeTeacherHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private Banner banner1;
        private TextView tv_name;
        private TextView tv_attention;
        private LinearLayout mLlItem;

        public HomeTeacherHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemSortsTitle = itemView.findViewById (R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById (R.id.item_sorts_more);

            tv_name = itemView.findViewById (R.id.tv_name);
            tv_attention = itemView.findViewById (R.id.tv_attention);

            mLlItem = itemView.findViewById (R.id.ll_item_book);
            banner1 = itemView.findViewById (R.id.banner1);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<HomePageDataListModel.TeacherBean.InfoBean> teacherDataList) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.my_live_teacher));

            // The visibility is set in both directions, so a reused holder that showed teachers
            // before is hidden when the new list is empty.
            if (teacherDataList.size()>0){
                mLlItem.setVisibility(View.VISIBLE);
            }else {
                mLlItem.setVisibility(View.GONE);
            }

            // The more link opens the teacher list screen with no extras.
            mTvItemSortsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, TeacherListActivity.class));
                }
            });

            // Pages are built from the mTeacherDataList field, not from the parameter.
            // onBindViewHolder passes that same field, so banner index i matches list index i, and
            // the click and page listeners rely on that.
            List<CustomData> list = new ArrayList<CustomData>();
            for (int i = 0;i < mTeacherDataList.size();i++){
                // The head image is passed as both the first and the last CustomData argument,
                // with the teacher title as the second.
                list.add(new CustomData(mTeacherDataList.get(i).getTeacher_headimg(),mTeacherDataList.get(i).getTeacher_title(),false,mTeacherDataList.get(i).getTeacher_headimg()));
            }
            // Auto-play is off, so the page changes only when the user swipes.
            banner1.setAutoPlay(false)
                    .setPages(list, new CustomViewHolder())
                    .setBannerAnimation(Transformer.Scale)
                    .start();
            banner1.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List list, int position) {
                    // The clicked page index picks the teacher, and the teacher id is sent as a
                    // string extra named teacher_id.
                    mContext.startActivity(new Intent(mContext,NewTeacherInfoCenterActivity.class).putExtra("teacher_id",String.valueOf(mTeacherDataList.get(position).getTeacher_id())));
                }
            });

            // Fills the labels for the first teacher before any page is selected. With no
            // teachers, the labels keep whatever text they already had.
            if (mTeacherDataList.size() > 0) {
                tv_name.setText(mTeacherDataList.get(0).getTeacher_name());
                tv_attention.setText(mTeacherDataList.get(0).getTeacher_fans_num() + mContext.getString(R.string.follow_num));
            }
            banner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }
                @Override
                public void onPageSelected(int i) {
                    // The name and follower labels follow the selected page. Followers
                    // show as the count followed by the follow_num string.
                    tv_name.setText(mTeacherDataList.get(i).getTeacher_name());
                    tv_attention.setText(mTeacherDataList.get(i).getTeacher_fans_num() + mContext.getString(R.string.follow_num));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }
    }

    /**
     * Course row: a top banner built from the separate banner list, plus a vertical list of live
     * courses that opens the live detail screen. Unlike the other rows, this holder never changes
     * the visibility of mLlItem.
     */
    class HomeCourseHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerview;
        private MainHomeCourseAdapter mAdapter;
        private TextView mTvItemSortsTitle;
        private TextView mTvItemSortsMore;
        private LinearLayout mLlItem;
        private Banner banner;

        public HomeCourseHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById (R.id.recyclerview);
            mTvItemSortsTitle = itemView.findViewById (R.id.item_sorts_title);
            mTvItemSortsMore = itemView.findViewById (R.id.item_sorts_more);
            mLlItem = itemView.findViewById (R.id.ll_item_book);
            banner = itemView.findViewById (R.id.banner);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<HomePageDataListModel.LiveBean.InfoBean> liveDataList) {
            mTvItemSortsTitle.setText(mContext.getResources().getString(R.string.selected_live_lasses));
            List<CustomData> list = new ArrayList<CustomData>();
            mAdapter = new MainHomeCourseAdapter(liveDataList);
            mAdapter.setActivity(mContext);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            mRecyclerview.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The product id of the tapped course is sent as a goods_id string extra,
                    // taken from the same list the inner adapter shows.
                    mContext.startActivity (new Intent (mContext, LivesDetailActivity.class).putExtra ("goods_id",String.valueOf (liveDataList.get (position).getProduct_id ())));
                }
            });

            // Banner pages come from mBannarDataList, not from the live list passed in. Each page
            // is built from the image, the title and the href.
            for (int i = 0;i < mBannarDataList.size();i++){
                list.add(new CustomData(mBannarDataList.get(i).getImg(),mBannarDataList.get(i).getTitle(),false,mBannarDataList.get(i).getHref()));
            }
            // This banner plays on its own, unlike the teacher banner.
            banner.setAutoPlay(true)
                    .setPages(list, new CustomViewHolder())
                    .setBannerAnimation(Transformer.Scale)
                    .start();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List list, int position) {
                    if (list!=null){
                        // A click acts only when the clicked page's type is non-null and equals
                        // the goods_sttr_vip string, and then it opens the VIP membership screen.
                        // Any other page does nothing.
                        if (((CustomData)list.get(position)).getType()!=null && (TextUtils.equals(mContext.getString(R.string.goods_sttr_vip),((CustomData)list.get(position)).getType()))){
                            mContext.startActivity(new Intent(mContext, NewVipMemberActivity.class));
                        }
                    }


                }
            });

        }
    }
}
