/*
 * Shows at most the first three entries of a live-room ranking list as avatar headers, each with a
 * medal image chosen by the entry's position value. The list is held by reference, so changes the
 * caller makes to it appear after a notify call. Taps are reported by bound position through
 * ItemClickListener, but only if a listener was set before the row was bound.
 */
package com.bradelin.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.ArrayList;

public class HnOnlineRecAdapter extends RecyclerView.Adapter<HnOnlineRecAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<LiveRoomRankListModel.RankingBean> allList;
    /**
     * May stay null; rows bound while it is null get no click listener.
     */
    private HnOnlineRecAdapter.ItemClickListener mItemClickListener;

    public HnOnlineRecAdapter(Context context, ArrayList<LiveRoomRankListModel.RankingBean> allItemList) {
        this.context = context;
        this.allList = allItemList;

    }

    public void setOnItemClickListener(HnOnlineRecAdapter.ItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root element's layout_ attributes in the XML are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_live_rank_header_view, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveRoomRankListModel.RankingBean itemDataSon = allList.get(position);
        String goodsPic = itemDataSon.getHeadimg();
        final String pic = "http://img.example/" + goodsPic;
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    mItemClickListener.onItemClick(position);
                }
            });
        }
        // Position values 0, 1 and 2 pick the first, second and third medal drawables; any other
        // value hides the medal, so a recycled holder never keeps an old one. String.valueOf lets
        // the comparison work whatever type getPosition returns.
        if (StringUtils.equals("0", String.valueOf(itemDataSon.getPosition()))) {
            holder.ivRankLevel.setVisibility(View.VISIBLE);
            holder.ivRankLevel.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.icon_live_rank_1));
        } else if (StringUtils.equals("1", String.valueOf(itemDataSon.getPosition()))) {
            holder.ivRankLevel.setVisibility(View.VISIBLE);
            holder.ivRankLevel.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.icon_live_rank_2));
        } else if (StringUtils.equals("2", String.valueOf(itemDataSon.getPosition()))) {
            holder.ivRankLevel.setVisibility(View.VISIBLE);
            holder.ivRankLevel.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.icon_live_rank_3));
        } else {
            holder.ivRankLevel.setVisibility(View.GONE);
        }
        // The remote URL is used only when the holder's image view exists and the avatar path is
        // non-empty.
        if (holder.fiv_teacher_cover != null && !TextUtils.isEmpty(goodsPic)) {
            holder.fiv_teacher_cover.setImageURI(pic);
        } else {
            // fall back to the bundled placeholder image resource
            holder.fiv_teacher_cover.setImageURI("res:///2131558527");
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 10 gives 3, a list of 2 gives 2 and a null list gives
        // 0, so onBindViewHolder only sees positions 0 to 2.
        if (allList != null && allList.size() > 3) {
            return 3;
        }
        return allList == null ? 0 : allList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        FrescoImageView fiv_teacher_cover;
        ImageView ivRankLevel;

        /**
         * Both child views are looked up once per holder, so binding does not repeat findViewById.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            fiv_teacher_cover = (FrescoImageView) itemView.findViewById(R.id.fiv_teacher_cover);
            ivRankLevel = (ImageView) itemView.findViewById(R.id.iv_rank_level);
        }
    }

    /**
     * Callback that receives the adapter position of the tapped ranking row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
