/*
 * Callback for a banner tap, passing the raw data list and index.
 */
package com.bradelin.edu.zhibo;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
