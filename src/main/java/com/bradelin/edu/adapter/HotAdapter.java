/*
 * Labels each hot video row as a category name and the video name, joined by the 丨 separator. The
 * text is first built from the item's class name, and then the train_type switch overwrites it
 * with a fixed category for the codes it lists.
 */
package com.bradelin.edu.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;

public class HotAdapter extends BaseQuickAdapter<NewHomePageDataListModel.HotVideoBean.InfoBean,BaseViewHolder> {
    public HotAdapter(int layoutResId) {
        super(layoutResId);
    }



    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, NewHomePageDataListModel.HotVideoBean.InfoBean item) {

        TextView tvContent = helper.getView (R.id.tv_content);
        helper.setText (R.id.tv_content,item.getClass_name ().trim ()+"丨"+item.getName ().trim ());

        // Codes 0, 1 and 3 through 9 get a fixed prefix, while any other code, such as 2, keeps
        // the class-name label set above. A null train_type, class name or name would throw here,
        // because a String switch and trim() both dereference the value.
        switch (item.getTrain_type ()) {
            case "0":
                tvContent.setText ("其它丨"+item.getName().trim());
                break;
            case "1":
                tvContent.setText ("区块链讲台丨"+item.getName().trim());
                break;
            case "3":
                tvContent.setText ("区块链技术丨"+item.getName().trim());
                break;
            case "4":
                tvContent.setText ("科学简史丨"+item.getName().trim());
                break;
            case "5":
                tvContent.setText ("财富密码丨"+item.getName().trim());
                break;
            case "6":
                tvContent.setText ("数学通识丨"+item.getName().trim());
                break;
            case "7":
                tvContent.setText ("认知方法论丨"+item.getName().trim());
                break;
            case "8":
                tvContent.setText ("go语言丨"+item.getName().trim());
                break;
            case "9":
                tvContent.setText ("科普丨"+item.getName().trim());
                break;
        }



    }
}
