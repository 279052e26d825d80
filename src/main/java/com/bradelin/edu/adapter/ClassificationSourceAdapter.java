/*
 * Binds TabSortModel.InfoBean categories into item_home_classify_source cells showing a cover and
 * a name, with some covers enlarged to a quarter of the screen height so cells differ in size.
 * Which positions are enlarged is fixed per position, and the default height is captured once so
 * other positions can be restored. A click opens ClassificationTypeActivity for the category,
 * using the Activity given through setActivity. setActivity must therefore be called before any
 * cell is clicked.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.ClassificationTypeActivity;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.Random;

public class ClassificationSourceAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder> {
    private String mOption;
    private Activity mActivity;
    /**
     * The cover height taken from the layout itself. It stays null until the first convert and
     * afterwards restores cells that are not enlarged.
     */
    private Integer mDefaultCoverHeight;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public ClassificationSourceAdapter(String option) {
        super(R.layout.item_home_classify_source);
        this.mOption = option;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TabSortModel.InfoBean item) {
        TextView tv_classify_human_name = helper.getView(R.id.tv_classify_human_name);
        FrescoImageView fiv_classify_human_cover = helper.getView(R.id.fiv_classify_human_cover);
        // This is read before any resize is applied in this call, so the first bound view supplies
        // its original layout height rather than an enlarged one.
        if (mDefaultCoverHeight == null) {
            mDefaultCoverHeight = fiv_classify_human_cover.getLayoutParams().height;
        }
        // count is 1 or 2. With 1, every position matches. With 2, only even positions do. The
        // random source is seeded by position, so each position keeps the same choice on rebind.
        int count = (int) (new Random(helper.getPosition()).nextFloat() * 2) + 1;//生成1和2的随机数
        if (helper.getPosition() % count == 0) {
            // The cover view's context must be an Activity, otherwise this cast throws
            // ClassCastException. The enlarged height is the display height divided by 4; for
            // example, a 1920 px display gives 480 px.
            Activity activity = (Activity) fiv_classify_human_cover.getContext();
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();
            ViewGroup.LayoutParams layoutParams = fiv_classify_human_cover.getLayoutParams();
            layoutParams.height = height / 4;
            fiv_classify_human_cover.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = fiv_classify_human_cover.getLayoutParams();
            layoutParams.height = mDefaultCoverHeight;
            fiv_classify_human_cover.setLayoutParams(layoutParams);
        }

        fiv_classify_human_cover.setImageURI("http://api.edu-host.example/" + item.getClass_cover());

        helper.setText(R.id.tv_classify_human_name,item.getClass_name());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id is sent as a String together with the category name and a fixed
                // type of "2".
                mActivity.startActivity(new Intent(mActivity, ClassificationTypeActivity.class)
                        .putExtra("id", String.valueOf(item.getClass_id()))
                        .putExtra("name", item.getClass_name())
                        .putExtra("type","2")
                );
            }
        });
    }
}
