/*
 * Shows a dialog at the bottom of the screen listing bank entries, where tapping a row makes it
 * the one checked entry and remembers its name and id. The inner adapter writes those fields and
 * the check flags in the shared list. The two buttons then pass the remembered name and id to
 * OnCallBack with a type code and close the dialog. onCreate builds the views and listeners, and
 * show resizes the window each time it appears.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.BankNameListModel;
import com.bradelin.edu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BankNameSelectDialog extends Dialog implements View.OnClickListener {

    private RecyclerView mRecycler;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Shared by reference with the caller, so check flags set here remain on the caller's beans
     * after the dialog closes.
     */
    private List<BankNameListModel.InfoBean> mData = new ArrayList<>();
    private LinearLayout ll_return, ll_submit;
    private OnCallBack mOnCallBack;
    /**
     * Stay null until a row is tapped, so a button pressed first reports a null name and id.
     */
    private String strSchoolName, strSchoolId;

    public BankNameSelectDialog(Activity context, List<BankNameListModel.InfoBean> mData, OnCallBack mOnCallBack) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mData = mData;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show so the window's layout is overridden: full width, pinned to the
        // bottom, a fixed height of 800 pixels, and decor padding removed so the content reaches
        // the edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = 800;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_bank_name, null);//填充布局
        setContentView(view);
        initView(view);
        initData();
        // Taps outside the window do not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        ll_return.setOnClickListener(this);
        ll_submit.setOnClickListener(this);
    }


    private void initView(View view) {
        mRecycler = view.findViewById(R.id.mRecycler);
        ll_return = view.findViewById(R.id.ll_return);
        ll_submit = view.findViewById(R.id.ll_submit);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The list given to the constructor is cast to ArrayList here, so a caller must pass an
        // ArrayList or this throws ClassCastException.
        mRecycler.setAdapter(new LiveAttrAdapter((ArrayList<BankNameListModel.InfoBean>) mData));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                // Without a callback the click does nothing, and the dialog is not dismissed
                // either.
                if (mOnCallBack != null) {
                    // Type 0 marks the return button and 1 the submit button; both pass the row
                    // that was last tapped.
                    mOnCallBack.callBack(0, strSchoolName, strSchoolId);
                    dismiss();
                }
                break;
            case R.id.ll_submit:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1, strSchoolName, strSchoolId);
                    dismiss();
                }
                break;
        }
    }

    public interface OnCallBack {
        void callBack(int type, String strName, String strId);
    }


    class LiveAttrAdapter extends BaseQuickAdapter<BankNameListModel.InfoBean, BaseViewHolder> {

        public LiveAttrAdapter(ArrayList<BankNameListModel.InfoBean> data) {
            super(R.layout.item_bank_name, data);
        }

        private Activity mActivity;

        public void setActivity(Activity activity) {
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder holder, BankNameListModel.InfoBean item) {
            TextView tvName = holder.getView(R.id.tv_name);
            CheckBox cbCheck = holder.getView(R.id.cb_check);
            LinearLayout llItemCheck = holder.getView(R.id.ll_item_check);
            tvName.setText(item.getName());
            // The box mirrors the bean's flag and is disabled just below, so only a tap on the row
            // changes the selection.
            if (item.isCheck() == true) {
                cbCheck.setChecked(true);
            } else {
                cbCheck.setChecked(false);
            }
            cbCheck.setEnabled(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped row, then sets every bean's flag by comparing names, so
                    // several rows sharing that name would all show checked; notifyDataSetChanged
                    // then rebinds every row to show the new state.
                    strSchoolName = String.valueOf(item.getName());
                    strSchoolId = String.valueOf(item.getId());
                    for (int i = 0; i < mData.size(); i++) {
                        if (StringUtils.equals(strSchoolName, mData.get(i).getName())) {
                            mData.get(i).setCheck(true);
                        } else {
                            mData.get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }


}
