/*
 * Shows search result names with every literal occurrence of the current keyword drawn in
 * color_FD9606. The layout is chosen by the caller at construction. The keyword is set separately
 * and read again on each bind.
 */
package com.bradelin.edu.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.SearchGoodsModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseQuickAdapter<SearchGoodsModel.InfoBean, BaseViewHolder> {
    /**
     * setKeyword only stores the value, so rows already on screen keep their old highlighting
     * until the adapter rebinds them.
     */
    private String keyword = "";
    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsModel.InfoBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        textView.setText(setKeyWordColor(item.getName(),keyword));
    }

    private SpannableString setKeyWordColor(String content, String keyword){
        SpannableString spannableString = new SpannableString(content);
        // the keyword is matched literally, not as a regular expression
        Pattern matchWord = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = matchWord.matcher(spannableString);
        // Each find returns the next non-overlapping match, and each match gets its own span
        // object. For example, keyword "ab" in "abcab" colors ranges 0–2 and 3–5.
        while(matcher.find()){
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FD9606));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at either
            // edge of a match.
            spannableString.setSpan(colorSpan,startIndex,endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
