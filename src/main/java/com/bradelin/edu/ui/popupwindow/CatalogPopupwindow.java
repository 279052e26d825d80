/*
 * Construction dims the host activity's window to half opacity at once, builds a title row and a
 * list half the screen tall, and starts an asynchronous catalog request that fills the list
 * whenever it answers. The window is shown after construction. dismiss is overridden, and the
 * title tap, the item tap and outside touches all go through it, so the opacity is restored on
 * each. A lesson tap reads the tapped item, closes the window and then passes the item's price,
 * product id and is_buy to the callback if there is one.
 */
package com.bradelin.edu.ui.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.CatalogAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Bottom popup listing the catalog of one product. Tapping a lesson reports its price, product id
 * and is_buy (1 = bought) through IGetPrice and closes the popup. The activity is dimmed while open.
 */
public class CatalogPopupwindow extends PopupWindow {

    /**
     * Kept so that dismiss can undo the dimming on the same window.
     */
    private Activity mActivity;

    public CatalogPopupwindow(Activity activity, String goodsId, String type, final IGetPrice iGetPrice) {
        super(activity);
        this.mActivity = activity;
        // Runs in the constructor, so the activity is dimmed as soon as the object exists, before
        // show is called.
        backgroundAlpha(0.5f);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView tvTitle = new TextView(activity);
        // 15 dp of padding on each side; for example, 30 px at density 2.0.
        int pad = (int) (15 * activity.getResources().getDisplayMetrics().density);
        tvTitle.setPadding(pad, pad, pad, pad);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(16);
        tvTitle.setText(R.string.catalog);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rcList = new RecyclerView(activity);
        rcList.setLayoutManager(new LinearLayoutManager(activity));
        root.addView(tvTitle);
        // A fixed height, for example 960 px on a screen 1920 px tall, so a long catalog scrolls
        // inside the list instead of growing the popup.
        root.addView(rcList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels / 2));

        final CatalogAdapter adapter = new CatalogAdapter(R.layout.item_catalog);
        adapter.bindToRecyclerView(rcList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                GoodsCataLogModel.InfoBean item = adapter.getData().get(position);
                dismiss();
                if (iGetPrice != null) {
                    iGetPrice.turnThis(item.getPrice(), item.getProduct_id(), item.getIs_buy());
                }
            }
        });
        // The fixed strings "1" and "100" are sent along with the product id and type. The
        // subscription is not stored, so the response is applied whenever it arrives.
        RequestClient.getInstance().getGoodsCatalogListData(goodsId, type, "1", "100")
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(activity, false) {
                    @Override
                    public void onNext(GoodsCataLogModel model) {
                        // A null model or null info leaves the list empty rather than throwing.
                        if (model != null && model.getInfo() != null) {
                            adapter.replaceData(model.getInfo());
                        }
                    }
                });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Alpha is restored after the super call, so the activity brightens again on each
        // dismissal, repeated ones included.
        super.dismiss();
        backgroundAlpha(1f);
    }

    public interface IGetPrice {
        /**
         * @param isBuy 是否购买 1-已购买,0-未购买
         */
        void turnThis(String price, String productId, int isBuy);
    }
}
