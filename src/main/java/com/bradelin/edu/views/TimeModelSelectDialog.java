/*
 * Shows a bottom sheet that lists TabSortModel entries and lets the user pick one, reporting the
 * choice through OnCallBack. The constructor keeps the list and the callback. onCreate inflates
 * the layout, builds a vertical RecyclerView over the list with LiveAttrAdapter and wires the
 * return and submit areas. Tapping a row stores its name and id and sets the check flags so only
 * that entry is checked. Return and submit both send the stored values, with type 0 or 1, and
 * close the dialog. show() sizes the window to full width and half the screen height, anchored at
 * the bottom.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeModelSelectDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private OnCallBack mOnCallBack;
    private LinearLayout ll_return;
    private LinearLayout ll_submit;
    private LayoutInflater inflater;
    private List<TabSortModel.InfoBean> mData = new ArrayList();
    /**
     * Hold the last tapped row's name and id. Until a row is tapped they stay null and 0, and
     * those defaults are what the callbacks receive.
     */
    private String strClassName;
    private int strClassId;
    private RecyclerView mRecycler;

    public TimeModelSelectDialog(Activity activity, List<TabSortModel.InfoBean> list, OnCallBack onCallBack) {
        super(activity, R.style.MyDialog);

        this.context = activity;
        this.mData = list;
        this.mOnCallBack = onCallBack;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_time_model_select, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);

    }
    private void initView(View view) {
        ll_return = (LinearLayout) view.findViewById(R.id.ll_return);
        ll_submit = (LinearLayout) view.findViewById(R.id.ll_submit);
        mRecycler = (RecyclerView) view.findViewById(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter binds the same entry objects as mData, so check flags set in a row click are
        // read again when rows are rebound. The cast means the caller must pass an ArrayList.
        mRecycler.setAdapter(new LiveAttrAdapter((ArrayList<TabSortModel.InfoBean>) mData));
    }

    private void initData() {
        ll_return.setOnClickListener(this);
        ll_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return://返回
                if (mOnCallBack != null) {
                   // Type 0 lets the caller tell return apart from submit's type 1; both carry the
                   // current selection.
                   mOnCallBack.callBack(0, strClassName,strClassId);
                    TimeModelSelectDialog.this.dismiss();
                }
                break;
            case R.id.ll_submit:
                if (mOnCallBack != null) {
                   mOnCallBack.callBack(1,strClassName,strClassId);
                    TimeModelSelectDialog.this.dismiss();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() has displayed the window. For example, a
        // 1920-pixel-high screen gives a 960-pixel-high sheet at the bottom.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (height * 0.5);
        // Clearing the decor view padding lets the content reach the screen edges across the full
        // width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface OnCallBack {
        void callBack(int type, String className, int classId);
    }

    /**
     * Binds each entry to a row showing its class name and a checked or unchecked icon from its
     * check flag, and makes the row area select that entry.
     */
    class LiveAttrAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder> {

        public LiveAttrAdapter(ArrayList<TabSortModel.InfoBean> modelSortList) {
            super(R.layout.item_live_attr_set, modelSortList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TabSortModel.InfoBean item) {
            final TextView tv_name = helper.getView(R.id.tv_name);
            final ImageView iv_check = helper.getView(R.id.iv_check);
            final LinearLayout ll_item_check = helper.getView(R.id.ll_item_check);
            tv_name.setText(item.getClass_name());
            if (item.isCheck()) {
                iv_check.setBackgroundResource(R.mipmap.ic_sex_y);
            } else {
                iv_check.setBackgroundResource(R.mipmap.ic_sex_n);
            }
            ll_item_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is saved here so that return and submit can report it later.
                    strClassName = String.valueOf(item.getClass_name());
                    strClassId = item.getClass_id();
                    // mark only the tapped entry as checked
                    for (int i = 0; i < mData.size(); i++) {
                        // Rows are matched by the tapped entry itself, so rows sharing its name
                        // stay unchecked.
                        if (mData.get(i) == item){
                            mData.get(i).setCheck(true);
                        }else{
                            mData.get(i).setCheck(false);
                        }
                    }
                    // Every row is redrawn because a tap can clear the flag on a row elsewhere in
                    // the list as well as set it on the tapped one.
                    LiveAttrAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
