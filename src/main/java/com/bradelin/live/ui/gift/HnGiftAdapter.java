/*
 * Binds a list of gift entries to rows that show a cover, name, price and hot tag, plus either a
 * selected or an unselected panel, and a spinning overlay when the entry's continue-click flag is
 * set. Tapping a row broadcasts a gift-change intent that carries the entry. Tapping send or the
 * overlay compares the coin balance cached in EduApplication with the price, then either
 * broadcasts a send-gift intent or shows a toast and opens PayDialogActivity, and in both cases
 * refreshes that balance from the server. The check and continue-click flags live on the caller's
 * list entries, and the reset and update methods change them and rebind every row.
 */
package com.bradelin.live.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.edu.ui.bean.GiftDetailModel;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

/**
 * 直播礼物
 */
public class HnGiftAdapter extends RecyclerView.Adapter<HnGiftAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference; the reset and update methods set flags on its
     * elements, and onBindViewHolder reads those flags to choose each row's layout.
     */
    private List<GiftListModel.InfoBean> mData;
    /**
     * Loaded once in the constructor and shared by every holder; it plays on a cover whose entry
     * has an empty image path.
     */
    private ScaleAnimation mGiftAnim;

    private int mTime = 1;
    private Animation anim;
    private boolean isLive = true;
    public HnGiftAdapter(Context context, List<GiftListModel.InfoBean> data, boolean isLive) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.isLive = isLive;
        mGiftAnim = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_anim);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it to the parent
        // itself.
        View view = mInflater.inflate(R.layout.item_live_gift_dialog, parent, false);
        anim = new RotateAnimation(0.0f, 360.0f * 3,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every click listener closes over the position from this bind and reads mData at click
        // time, so it sends whichever entry is at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftListModel.InfoBean gift = mData.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction("com.bradelin.edu.gift.change");
                bundle.putParcelable("gift_data", gift);
                intent.putExtras(bundle);
                // The entry goes out as a Parcelable under "gift_data", and whatever receiver
                // handles the gift-change action reads it from there.
                mContext.sendBroadcast(intent);
            }
        });

        holder.fivLiveGiftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the cached balance from the last refresh, not a fresh server
                // value. For example, with 100 coins a gift priced 30 is broadcast for sending,
                // while a gift priced 150 shows the toast and opens the pay screen.
                if (EduApplication.getmCoin()>=mData.get(position).getPrice()) {
                    GiftListModel.InfoBean gift = mData.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setAction("com.bradelin.edu.send.gift");
                    bundle.putParcelable("gift_data", gift);
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                } else {
                    ToastUtils.showToastShort(R.string.uton_coin_not_enough_please_to_charge);
                    mContext.startActivity(new Intent(mContext, PayDialogActivity.class));
                }
                // Runs after either branch, so the cached balance is updated for the next click
                // whether or not a gift was sent.
                getLiveGiftCoin();
            }
        });

        holder.tvItemSelectSned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same affordability check and send-gift broadcast as the overlay tap, so both
                // controls behave the same.
                if (EduApplication.getmCoin()>=mData.get(position).getPrice()) {
                    GiftListModel.InfoBean gift = mData.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setAction("com.bradelin.edu.send.gift");
                    bundle.putParcelable("gift_data", gift);
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                } else {
                    ToastUtils.showToastShort(R.string.uton_coin_not_enough_please_to_charge);
                    mContext.startActivity(new Intent(mContext,PayDialogActivity.class));
                }
                getLiveGiftCoin();
            }
        });


        // The cover address is the entry's image path appended to a fixed server prefix, so an
        // empty path yields only the prefix.
        holder.fivLiveGiftCover.setImageURI("http://api.server.example/"+mData.get(position).getImage());
        holder.tvItemUnselectGiftName.setText(mData.get(position).getName());
        // The price is concatenated with the localized coin unit; a price of 30 shows as "30"
        // followed by that unit text. The selected and unselected panels show the same text.
        holder.tvItemUnselectGiftCoin.setText(mData.get(position).getPrice()
                + mContext.getString(R.string.uton_coin));
        holder.tvItemSelectGiftCoin.setText(mData.get(position).getPrice()
                + mContext.getString(R.string.uton_coin));

        // Converting with String.valueOf makes the comparison work for a numeric or a string hot
        // flag: 1 becomes "1" and shows the hot tag, while 0 or any other value hides it.
        if (StringUtils.equals("1",String.valueOf(mData.get(position).getIs_hot()))) {
            holder.ivGiftType.setVisibility(View.VISIBLE);
            holder.ivGiftType.setImageDrawable(mContext.getApplicationContext().getResources().getDrawable(R.drawable.icon_gift_hot_tag));
        } else {
            holder.ivGiftType.setVisibility(View.GONE);
        }

        // Rows are recycled, so a cover with an image must clear any scale animation left by an
        // earlier entry that had no image.
        if (TextUtils.isEmpty(mData.get(position).getImage())) {
            holder.fivLiveGiftCover.startAnimation(mGiftAnim);
        } else {
            holder.fivLiveGiftCover.clearAnimation();
        }

        // Exactly one of the two panels is visible, depending on the entry's check flag.
        if (mData.get(position).isCheck()) {
            holder.llGiftSelect.setVisibility(View.VISIBLE);
            holder.llGiftUnselect.setVisibility(View.GONE);
        } else {
            holder.llGiftSelect.setVisibility(View.GONE);
            holder.llGiftUnselect.setVisibility(View.VISIBLE);
        }

        // Continue-click mode hides the cover and shows a spinning overlay for 5000 ms with
        // acceleration. When the spin ends, the overlay is hidden and the cover is restored.
        // Each bind in this mode creates its own rotation, so the end listener always refers to
        // this holder.
        if (mData.get(position).isContinueClick()) {
            holder.fivLiveGiftCover.setVisibility(View.GONE);
            holder.fivLiveGiftClick.setVisibility(View.VISIBLE);
            holder.fivLiveGiftClick.setImageURI("res:///2131231435");
            holder.tvLiveGiftClick.setVisibility(View.VISIBLE);
            anim = new RotateAnimation(0.0f, 360.0f * 3,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            holder.fivLiveGiftClick.startAnimation(anim);
            anim.setFillAfter(true);
            anim.setDuration(5000);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.fivLiveGiftCover.setVisibility(View.VISIBLE);
                    holder.tvLiveGiftClick.setVisibility(View.GONE);
                    holder.fivLiveGiftClick.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            holder.fivLiveGiftCover.setVisibility(View.VISIBLE);
            holder.tvLiveGiftClick.setVisibility(View.GONE);
            holder.fivLiveGiftClick.setVisibility(View.GONE);
            // Clears this holder's rotation when this row is not in continue-click mode.
            holder.fivLiveGiftClick.clearAnimation();
        }
    }

    /**
     * Caches the row's child views once per inflated row, so binding never searches the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        FrescoImageView fivLiveGiftCover;
        ImageView ivGiftType;
        TextView tvItemUnselectGiftName;
        TextView tvItemUnselectGiftCoin;
        LinearLayout llGiftUnselect;
        LinearLayout llGiftSelect;
        LinearLayout llMainBg;
        TextView tvItemSelectGiftCoin;
        TextView tvItemSelectSned;
        TextView tvLiveGiftClick;
        FrescoImageView fivLiveGiftClick;

        ViewHolder(View mContentView) {
            super(mContentView);
            // With a null view every field stays null, and binding such a holder would throw.
            if (mContentView != null) {
                fivLiveGiftCover = (FrescoImageView) mContentView.findViewById(R.id.fiv_live_gift_cover);
                fivLiveGiftClick = (FrescoImageView) mContentView.findViewById(R.id.fiv_live_gift_click);
                ivGiftType = (ImageView) mContentView.findViewById(R.id.iv_gift_type);
                tvItemUnselectGiftName = (TextView) mContentView.findViewById(R.id.tv_item_unselect_gift_name);
                tvItemUnselectGiftCoin = (TextView) mContentView.findViewById(R.id.tv_item_unselect_gift_coin);
                llGiftUnselect = (LinearLayout) mContentView.findViewById(R.id.ll_gift_unselect);
                tvItemSelectGiftCoin = (TextView) mContentView.findViewById(R.id.tv_item_select_gift_coin);
                tvLiveGiftClick = (TextView) mContentView.findViewById(R.id.tv_live_gift_click);
                tvItemSelectSned = (TextView) mContentView.findViewById(R.id.tv_item_select_sned);
                llGiftSelect = (LinearLayout) mContentView.findViewById(R.id.ll_gift_select);
                llMainBg = (LinearLayout) mContentView.findViewById(R.id.ll_main_bg);
            }
        }
    }

    /**
     * Clears the check flag on every entry and rebinds all rows, so every row returns to its
     * unselected panel.
     */
    public void resetSend() {
        for (GiftListModel.InfoBean model : mData) {
            model.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every continue-click flag; on rebind each row restores its cover and clears the
     * overlay's rotation.
     */
    public void resetContinue() {
        for (GiftListModel.InfoBean model : mData) {
            model.setContinueClick(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the check flag on every entry whose gift_id matches, without clearing it on the others,
     * so resetSend must run first to leave a single row selected. gift_id must be non-null,
     * because equals is called on it.
     */
    public void updateSelectedSend(String gift_id) {
        for (GiftListModel.InfoBean model : mData) {
            if (gift_id.equals(model.getGift_id())) {
                model.setCheck(true);
                continue;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks each matching entry for continue-click mode without clearing the others; as above,
     * gift_id must be non-null.
     */
    public void updateSelectedContinue(String gift_id) {
        for (GiftListModel.InfoBean model : mData) {
            if (gift_id.equals(model.getGift_id())) {
                model.setContinueClick(true);
                continue;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the fetched list in EduApplication only when it has at least one entry, so an empty
     * response keeps the previously stored list.
     */
    private void getLiveGiftList() {
        RequestClient.getInstance().getGiftList("1", "10")
                .subscribe(new ProgressSubscriber<GiftListModel>(mContext, false) {
                    @Override
                    public void onNext(GiftListModel response) {
                        if (response.getInfo().size() > 0) {
                            EduApplication.setInfoBean(response.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to ProgressSubscriber's default handling and leaves the
                        // stored list unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches details for a single gift; onNext reads the returned price but does not store it.
     */
    private void getLiveGiftList(String giftId) {
        RequestClient.getInstance().getGiftInfo(giftId)
                .subscribe(new ProgressSubscriber<GiftDetailModel>(mContext, false) {
                    @Override
                    public void onNext(GiftDetailModel response) {
                        if (response != null) {
                            response.getPrice();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Stores the server's coin value in EduApplication, which is the balance the click handlers
     * compare with the price. If the response is null, the old balance stays.
     */
    private void getLiveGiftCoin() {
        RequestClient.getInstance().getUserMoney()
                .subscribe(new ProgressSubscriber<MyMoneyModel>(mContext, false) {
                    @Override
                    public void onNext(MyMoneyModel response) {
                        if (response != null) {
                            EduApplication.setmCoin(response.getInfo().getUton());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cached balance is not changed, so the next click checks
                        // against the previous value.
                        super.onError(e);
                    }
                });
    }
}
