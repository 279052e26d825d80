/*
 * Shows the caller's category list in a full-width list that wraps its height. The selection is
 * kept in the beans themselves. A child click rewrites the select flag of every element of the
 * passed list, redraws all rows, reports the chosen bean's title and option, then dismisses. The
 * caller's objects still carry the choice the next time the list is shown.
 */
package com.bradelin.edu.ui.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradelin.edu.adapter.ClassificationPopupwindowAdapter;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Drop-down list of categories. Choosing one marks it as the only selected entry, reports its title
 * and option through IGetItemData and closes the popup.
 */
public class ClassificationPopupwindow extends PopupWindow {

    public ClassificationPopupwindow(Activity activity, final List<GoodsTypeClassModel.InfoBean> data, final IGetItemData iGetItemData) {
        super(activity);
        RecyclerView rcList = new RecyclerView(activity);
        rcList.setBackgroundColor(Color.WHITE);
        rcList.setLayoutManager(new LinearLayoutManager(activity));
        final ClassificationPopupwindowAdapter adapter = new ClassificationPopupwindowAdapter();
        adapter.bindToRecyclerView(rcList);
        adapter.setNewData(data);
        // This is a child-click listener, so only the views the adapter registers as clickable
        // inside a row trigger it, not a tap anywhere on the row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                for (int i = 0; i < data.size(); i++) {
                    // Leaves exactly one element selected; for example, position 2 of four gives
                    // false, false, true, false.
                    data.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                if (iGetItemData != null) {
                    iGetItemData.getItemData(data.get(position).getTitle(), data.get(position).getOption());
                }
                dismiss();
            }
        });
        setContentView(rcList);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface IGetItemData {
        void getItemData(String option_title, String option_value);
    }
}
