/*
 * Base RecyclerView adapter whose view type is the layout resource id from getLayoutID, so
 * onCreateViewHolder inflates that layout for each type. Subclasses fill rows in onBindView, and
 * an optional listener is wired to each row at bind time.
 */
package com.bradelin.edu.base.baselist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CommRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private int itemID;
    private OnItemClickListener onItemClickListener;

    protected abstract void onBindView(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; if getLayoutID(3) returns a row layout
        // id, row 3 is built by inflating that layout into a BaseViewHolder.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The listener is attached only during binding, so one set after rows are bound reaches
        // them only when they are bound again.
        if (onItemClickListener != null) {
            holder.getmConvertView().setClickable(true);
            holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it follows later moves; clicks are
                    // ignored once the item is gone.
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(clickedPosition);
                    }
                }
            });
        }
        onBindView(holder,position);
    }

    @Override
    public int getItemViewType(int position) {
        itemID = getLayoutID(position);
        return itemID;
    }

    protected abstract int getLayoutID(int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
