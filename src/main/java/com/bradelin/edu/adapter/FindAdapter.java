/*
 * Supplies one PlanetView per FindBean info entry to the planet layout, each labelled with the
 * entry's name. Views are built fresh on each getView call rather than reused. getData is a
 * null-tolerant read of the same list that getCount and getView index directly.
 */
package com.bradelin.edu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bradelin.edu.ui.bean.FindBean;
import com.bradelin.edu.utils.SizeUtils;
import com.bradelin.edu.widget.PlanetAdapter;
import com.bradelin.edu.widget.PlanetView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Feeds FindBean entries to the planet view. setData must be called before getCount or getView,
 * which read findBean; before it, getData is empty.
 */
public class FindAdapter extends PlanetAdapter {
    /**
     * Null until setData runs; holds the list behind the count, the views and getData.
     */
    private FindBean findBean;
    public void setData(FindBean findBean){
        this.findBean=findBean;

    }

    @Override
    public int getCount() {
        return findBean.getInfo().size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so a position maps to data only through getData or findBean.
        return null;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        PlanetView planetView = new PlanetView(context);
        planetView.setSign(findBean.getInfo().get(position).getName());
        // Colours alternate by position parity: position 0 gets the first value, position 1 the
        // second, and position 2 the first again.
        planetView.setStarColor(position % 2 == 0 ? 0xFBD8D8 : 0xC1F1F2);
        planetView.setHasShadow(false);
        planetView.setMatch("","");
        planetView.setMatchColor(0xFFFFFF);
        // Sizes are given in dp and converted to pixels for the device, giving each planet a 50 by
        // 85 dp box with 20 dp of top padding.
        int width = SizeUtils.dp2px(context,50);
        int height = SizeUtils.dp2px(context,85);
        int mTop = SizeUtils.dp2px(context,20);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        planetView.setPadding(0,mTop,0,0);
        planetView.setLayoutParams(params);
        return planetView;
    }

    @Override
    public int getPopularity(int index) {
        // Popularity is just the position index: entry 0 reports 0 and entry 5 reports 5.
        return index;
    }
    private String getRandomNick() {
        int length = new Random().nextInt(12) + 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(getRandomSingleCharacter());
        }
        return sb.toString();
    }
    private String getRandomSingleCharacter() {
        String str = "";
        Random random = new Random();
        int hightPos = (176 + Math.abs(random.nextInt(39)));
        int lowPos = (161 + Math.abs(random.nextInt(93)));
        byte[] b = new byte[2];
        b[0] = (Integer.valueOf(hightPos)).byteValue();
        b[1] = (Integer.valueOf(lowPos)).byteValue();
        try {
            str = new String(b, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }
    public List<FindBean.InfoBean>getData(){
        // Before setData this returns a new empty list, so callers can iterate without a null
        // check; after it, whatever findBean.getInfo returns.
        return findBean == null ? new ArrayList<FindBean.InfoBean>() : findBean.getInfo();
    }
}
