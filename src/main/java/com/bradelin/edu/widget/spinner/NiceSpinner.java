/*
 * TextView that shows one item of an internal list. On click it opens a new modal ListPopupWindow,
 * anchored to itself, that lists every item by its string form. Choosing a row sets the text,
 * dismisses the popup and then calls the listener with the row's position.
 */
package com.bradelin.edu.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出列表，选中后回调 OnSpinnerItemSelectedListener
 */
public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<>();
    private OnSpinnerItemSelectedListener mListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /**
     * The elements are copied into mItems, so later changes to dataset are not seen. The text
     * resets to the first item, or to an empty string for an empty list. dataset must not be null.
     */
    public <T> void attachDataSource(List<T> dataset) {
        mItems.clear();
        mItems.addAll(dataset);
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(0)));
    }

    /**
     * position indexes the list last attached; out-of-range values throw IndexOutOfBoundsException
     * from List.get.
     */
    public Object getItemAtPosition(int position) {
        return mItems.get(position);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showDropDown() {
        // With no items nothing opens, so clicks before attachDataSource do nothing.
        if (mItems.isEmpty()) return;
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(String.valueOf(mItems.get(position)));
                popup.dismiss();
                // The listener may be null; it runs only after the text is set and the popup is
                // dismissed.
                if (mListener != null) mListener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });
        popup.show();
    }
}
