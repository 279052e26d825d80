/*
 * Binds each search result to a row: the cover loads from a fixed host prefix joined to the item's
 * cover path, the title has every literal match of the current keyword coloured, and the view
 * count and teacher name fill the other fields. Tapping a row opens the video detail screen with
 * the item's product id. The keyword lives in adapter state and is read on every bind, so it
 * should be set before rows bind.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchVideosListAdapter extends BaseQuickAdapter<SearchGoodsModel.InfoBean, BaseViewHolder> {
    /**
     * Read during every bind. Changing it does not rebind rows that are already shown.
     */
    private String keyword = "";

    public SearchVideosListAdapter() {
        super(R.layout.item_search_video);
    }

    /**
     * Calls no notify method, so rows already on screen keep their old highlight until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchGoodsModel.InfoBean infoBean) {
        FrescoImageView fivCover = baseViewHolder.getView(R.id.fiv_live_cover);
        fivCover.setImageURI("http://api.learning.example/" + infoBean.getCover());
        baseViewHolder.setText(R.id.tv_title, setKeyWordColor(infoBean.getName(), keyword));
        baseViewHolder.setText(R.id.tv_number, infoBean.getView_num() + "人观看");
        baseViewHolder.setText(R.id.tv_name, infoBean.getTeacher_name());
        String goodsId = infoBean.getProduct_id();
        // The listener is replaced on each bind so that a reused row opens the product it now
        // shows.
        baseViewHolder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                    .putExtra("goods_id", goodsId));
        });
    }

    /**
     * Colours each non-overlapping match of matchStr inside key. For example, key "Java basics
     * Java" with matchStr "Java" gets spans at 0–4 and 12–16. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at a span's edges from taking the colour.
     */
    private SpannableString setKeyWordColor(String key, String matchStr) {
        SpannableString spannableString = new SpannableString(key);
        // the keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(matchStr));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FD9606)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
