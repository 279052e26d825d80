/*
 * Adds horizontal spacing for grids with itemNum items per row. The outer edge of the first and
 * last column gets itemSpaceLeft. Each inner side gets itemSpaceCenter / 5, using integer
 * division.
 */
package com.bradelin.edu.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpaceLeft;
    private int itemSpaceCenter;
    private int itemNum;
    //构造有参方法

    public RecyclerItemDecoration(int itemSpaceLeft, int itemSpaceCenter,int itemNum) {
        this.itemSpaceLeft = itemSpaceLeft;
        this.itemSpaceCenter = itemSpaceCenter;
        this.itemNum = itemNum;
    }

    //父类重写方法
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取item位置
        int position = parent.getChildAdapterPosition(view);
        // While the parent has no children, no offsets are set.
        if (parent.getChildCount() > 0) {
            // Example: itemNum 3, left 30, center 50. Position 0 gets left 30 and right 10,
            // position 1 gets 10 and 10, and position 2 gets 10 and 30. With itemNum 1, every
            // position takes this first branch.
            if (position % itemNum == 0) {
                //第一个
                outRect.left = itemSpaceLeft;
                outRect.right = itemSpaceCenter /5;
            } else if (position % itemNum == itemNum -1) {
                //最后一个
                outRect.left = itemSpaceCenter /5;
                outRect.right = itemSpaceLeft;
            } else {
                //中间
                outRect.left = itemSpaceCenter /5;
                outRect.right = itemSpaceCenter /5;
            }
        }
    }
}
