/*
 * Bottom-anchored dialog that lists LiveAttrModel.InfoBean items in a RecyclerView and lets the
 * user tick one. Tapping a row stores that row's title and attr in strAttrName and strAttrId, sets
 * the check flags on the shared list, and redraws the rows. The return and submit buttons both
 * hand the stored pair to OnCallBack with code 0 or 1, then close the dialog.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.LiveAttrModel;
import com.bradelin.edu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveAttrSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * The initializer is replaced by the constructor's list, and the adapter gets this same list
     * object, so check flags changed here show when rows are rebound.
     */
    private List<LiveAttrModel.InfoBean> mData = new ArrayList<>();
    private RecyclerView mRecycler;
    private OnCallBack mOnCallBack;
    private Activity context;
    private LayoutInflater inflater;
    private LinearLayout ll_return;
    private LinearLayout ll_submit;
    /**
     * Both stay null until a row is tapped, and the buttons report whatever they hold at that
     * moment.
     */
    private String strAttrId;
    private String strAttrName;

    /**
     * data must be an ArrayList, because initView casts it to one before handing it to the
     * adapter.
     */
    public LiveAttrSelectDialog(Activity context, List<LiveAttrModel.InfoBean> data, OnCallBack mOnCallBack) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mData = data;
        this.mOnCallBack = mOnCallBack;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_live_attr_select, null);
        setContentView(view);
        initView(view);
        // Listeners are attached only after initView has found both buttons, which is why this
        // call comes second.
        initData();
        // Touches outside the window do not close it; this call leaves the back key alone.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        mRecycler = view.findViewById(R.id.mRecycler);
        ll_return = view.findViewById(R.id.ll_return);
        ll_submit = view.findViewById(R.id.ll_submit);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(new LiveAttrAdapter((ArrayList<LiveAttrModel.InfoBean>) mData));
    }

    private void initData() {
        ll_return.setOnClickListener(this);
        ll_submit.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 改变dialog在屏幕中的位置
        // 让Dialog位于屏幕下方
        lp.gravity = Gravity.BOTTOM;
        // 令Dialog宽度占满屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height wraps the content, so the number of rows sets how tall the dialog is.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding lets the content reach the screen edges instead of
        // sitting inside the window background's inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Code 0 means return and 1 means submit; both report the last tapped row's name and id. With
     * no callback set, neither button dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0, strAttrName, strAttrId);
                    dismiss();
                }
                break;
            case R.id.ll_submit:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1, strAttrName, strAttrId);
                    dismiss();
                }
                break;
        }
    }

    public interface OnCallBack {
        void callBack(int code, String strAttrName, String strAttrId);
    }

    /**
     * convert runs on each bind, drawing the row's title and check icon and recreating the click
     * listener for the row's current item.
     */
    class LiveAttrAdapter extends BaseQuickAdapter<LiveAttrModel.InfoBean, BaseViewHolder> {

        private Activity mActivity;

        public LiveAttrAdapter(ArrayList<LiveAttrModel.InfoBean> data) {
            super(R.layout.item_live_attr_set, data);
        }

        public void setActivity(Activity activity) {
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveAttrModel.InfoBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_check = helper.getView(R.id.iv_check);
            LinearLayout ll_item_check = helper.getView(R.id.ll_item_check);
            tv_name.setText(item.getTitle());
            if (item.isCheck()) {
                iv_check.setBackgroundResource(R.mipmap.ic_sex_y);
            } else {
                iv_check.setBackgroundResource(R.mipmap.ic_sex_n);
            }


            ll_item_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is matched by title, so every entry with the tapped title is
                    // checked and all others are cleared, while the id stored comes from the
                    // tapped item only.
                    strAttrName = String.valueOf(item.getTitle());
                    strAttrId = String.valueOf(item.getAttr());

                    for (int i = 0; i < mData.size(); i++) {
                        if (StringUtils.equals(strAttrName, mData.get(i).getTitle())) {
                            mData.get(i).setCheck(true);
                        } else {
                            mData.get(i).setCheck(false);
                        }
                    }
                    // Rebinds every row so that the previous check icon is cleared and the new one
                    // is shown.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
