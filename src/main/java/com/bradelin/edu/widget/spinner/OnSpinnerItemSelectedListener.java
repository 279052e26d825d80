/*
 * Callback NiceSpinner fires after the user picks a popup row.
 */
package com.bradelin.edu.widget.spinner;

import android.view.View;

/**
 * NiceSpinner 选中某一项
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
