/*
 * Fills a news list row with the title, date, read count, HTML-rendered content and an optional
 * thumbnail. Tapping the row opens the news detail screen for that item's news id.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewsDetailsActivity;
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

/**
 * @Description: 最新资讯
 *
 */

public class NewsAdapter extends BaseQuickAdapter<NewsBean.InfoBean, BaseViewHolder> {

    public NewsAdapter() {
        super(R.layout.item_news);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.InfoBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreate_time());
        // The read count follows a fixed label, so 120 is shown as "阅读数 120".
        helper.setText(R.id.tv_viewers, "阅读数 " + item.getView_num());

        FrescoImageView fiv_icon = helper.getView(R.id.fiv_icon);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Content arrives as HTML markup, so it is parsed into styled text instead of being shown
        // raw.
        tv_content.setText(Html.fromHtml(item.getContent()));
        // The image is loaded only when the path is non-empty; when it is empty no image is set,
        // and a reused row keeps the image it showed before.
        if (StringUtils.isNotEmpty(item.getImg(), true)) {
            fiv_icon.setImageURI("http://api.server.example/" + item.getImg());
        }

        // The listener is set again on each bind, so a tap uses the current item's news id under
        // the "newId" extra.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, NewsDetailsActivity.class)
                .putExtra("newId", item.getNews_id())));
    }


}
