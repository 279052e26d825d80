/*
 * Shows the shopping cart in a RecyclerView. Each entry shows its name, its price, a type label
 * and one of three cover views, picked by the entry's type code ("1" video, "2" book, "3" live,
 * "4" audio). The check box writes its state into the entry and reports it to a CheckInterface
 * listener, so the entries' check flags are the selection state that selectAll, neverAll and
 * getData work on. Tapping a row opens the detail screen for its type while jumpType is 1. Call
 * refreshData before the list methods and setCheckInterface before any box is tapped, because both
 * are used without null checks.
 */
package com.bradelin.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ShoppingCatModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCatAdapter extends RecyclerView.Adapter<ShoppingCatAdapter.ViewHolder> {
    /**
     * Holds the caller's own list when that list is non-empty; it is not copied, so remove() also
     * shrinks the caller's list.
     */
    private List<ShoppingCatModel.InfoBean> shoppingCatModel;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Row taps open a detail screen only while this is 1. Any other value passed to setType makes
     * row taps do nothing.
     */
    private int jumpType = 1;

    public ShoppingCatAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Called on every check box click with the row position and its new state.
     */
    private CheckInterface checkInterface;

    /**
     * 选择复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * A null or empty argument is replaced by a new empty ArrayList, so getData, selectAll,
     * neverAll and remove work on a non-null list afterwards.
     */
    public void refreshData(List<ShoppingCatModel.InfoBean> shoppingCatModel) {
        if (shoppingCatModel != null && shoppingCatModel.size() != 0) {
            this.shoppingCatModel = shoppingCatModel;
        } else {
            this.shoppingCatModel = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds all three cover views; each bind makes only the one that fits the entry's type
     * visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_item;
        CheckBox cb_selected;
        TextView tv_productName, tv_introduction, tv_price;
        FrescoImageView iv_video, iv_book, iv_audio;

        public ViewHolder(View view) {
            super(view);
            cb_selected = view.findViewById(R.id.cb_selected);
            tv_productName = view.findViewById(R.id.tv_productName);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            tv_price = view.findViewById(R.id.tv_price);
            lin_item = view.findViewById(R.id.lin_item);
            iv_video = view.findViewById(R.id.iv_video);
            iv_book = view.findViewById(R.id.iv_book);
            iv_audio = view.findViewById(R.id.iv_audio);
        }
    }

    @NonNull
    @Override
    public ShoppingCatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //绑定布局Layout
        View itemView = layoutInflater.inflate(R.layout.item_shpping_cat, viewGroup, false);
        return new ShoppingCatAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        String cover = shoppingCatModel.get(position).getCover();
        viewHolder.tv_productName.setText(shoppingCatModel.get(position).getName());
        // String.valueOf turns a null type into "null", so it falls to the default branch instead
        // of failing in the switch. Live entries (3) and unknown types reuse the video cover view.
        switch (String.valueOf(shoppingCatModel.get(position).getType())) {
            case "1":
                viewHolder.tv_introduction.setText("视频");
                viewHolder.iv_book.setVisibility(View.GONE);
                viewHolder.iv_video.setVisibility(View.VISIBLE);
                viewHolder.iv_audio.setVisibility(View.GONE);
                viewHolder.iv_video.setImageURI("http://api.learning.example/" + cover);
                break;
            case "2":
                viewHolder.tv_introduction.setText("书籍");
                viewHolder.iv_book.setVisibility(View.VISIBLE);
                viewHolder.iv_video.setVisibility(View.GONE);
                viewHolder.iv_audio.setVisibility(View.GONE);
                viewHolder.iv_book.setImageURI("http://api.learning.example/" + cover );
                break;
            case "3":
                viewHolder.tv_introduction.setText("直播");
                viewHolder.iv_book.setVisibility(View.GONE);
                viewHolder.iv_audio.setVisibility(View.GONE);
                viewHolder.iv_video.setVisibility(View.VISIBLE);
                viewHolder.iv_video.setImageURI("http://api.learning.example/" + cover );
                break;
            case "4":
                viewHolder.tv_introduction.setText("音频");
                viewHolder.iv_book.setVisibility(View.GONE);
                viewHolder.iv_video.setVisibility(View.GONE);
                viewHolder.iv_audio.setVisibility(View.VISIBLE);
                viewHolder.iv_audio.setImageURI("http://api.learning.example/" + cover );
                break;
            default:
                viewHolder.tv_introduction.setText("未知类型");
                viewHolder.iv_book.setVisibility(View.GONE);
                viewHolder.iv_video.setVisibility(View.VISIBLE);
                viewHolder.iv_audio.setVisibility(View.GONE);
                viewHolder.iv_video.setImageURI("http://api.learning.example/" + cover);
                break;
        }
        viewHolder.tv_price.setText(shoppingCatModel.get(position).getPrice());
        // INVISIBLE rather than GONE keeps the check box's space, so the row layout does not shift
        // when boxes are hidden.
        if (shoppingCatModel.get(position).isVisibility()) {
            viewHolder.cb_selected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb_selected.setVisibility(View.INVISIBLE);
        }
        // Set on every bind because a recycled holder would otherwise show the previous entry's
        // checked state.
        viewHolder.cb_selected.setChecked(shoppingCatModel.get(position).isCheck());
        // The listener captures this bind's position. After remove(), the range notify rebinds the
        // rows that follow, so their captured positions move down too.
        viewHolder.cb_selected.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                viewHolder.cb_selected.setChecked(((CheckBox) v).isChecked());
                // Storing the state in the entry lets a later rebind restore it, and lets the host
                // read the selection through getData.
                shoppingCatModel.get(position).setCheck(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
                // 通知点击组元素事件
            }
        });

        viewHolder.lin_item.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Type and id are read from the list when the row is clicked, not when it is
                // bound. Codes outside 1–4 do nothing.
                if (jumpType == 1) {
                    String type = shoppingCatModel.get(position).getType();
                    String goodsId = shoppingCatModel.get(position).getProduct_id();
                    switch (String.valueOf(type)) {
                        case "1":
                            mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                                    .putExtra("goods_id", goodsId));
                            break;
                        case "2":
                            mContext.startActivity(new Intent(mContext, BooksDetailActivity.class)
                                    .putExtra("goods_id", goodsId));
                            break;
                        case "3":
                            mContext.startActivity(new Intent(mContext, LivesDetailActivity.class)
                                    .putExtra("goods_id", goodsId));
                            break;
                        case "4":
                            mContext.startActivity(new Intent(mContext, AudioDetailActivity.class)
                                    .putExtra("goods_id", goodsId));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows before the first refreshData, while the list is still null.
        return shoppingCatModel == null ? 0 : shoppingCatModel.size();
    }

    /**
     * 获取数据列表
     *
     * @return
     */
    public List<ShoppingCatModel.InfoBean> getData() {
        return shoppingCatModel;
    }

    /**
     * 全不选
     */
    public void neverAll() {
        // Needs a prior refreshData, because getData returns the raw field, which is null until
        // then.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Rebinds every row so that every check box shows the new checked state.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void remove(int index) {
        // notifyItemRemoved animates the removal. The range call, with a count equal to the new
        // size, then rebinds every row from index to the end so their click listeners hold the new
        // positions; for a list of 5 with index 1 removed, rows 1 through 3 rebind.
        shoppingCatModel.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, shoppingCatModel.size());
    }

    public void setType(int jumpType) {
        this.jumpType = jumpType;
    }
}
