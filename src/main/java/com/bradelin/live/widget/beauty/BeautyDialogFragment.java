/*
 * Builds a bottom dialog in code with one labelled SeekBar per beauty setting, each ranging 0 to
 * 9. Moving a bar writes the value into the BeautyParams object and passes that object and the
 * setting's key to the listener, so the caller sees the changes in the instance it handed in.
 */
package com.bradelin.live.widget.beauty;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 美颜设置：磨皮、美白、红润三个滑杆（0-9），每次调整回调 OnBeautyParamsChangeListener
 */
public class BeautyDialogFragment extends DialogFragment {

    public static final int BEAUTYPARAM_BEAUTY = 1;
    public static final int BEAUTYPARAM_WHITE = 2;
    public static final int BEAUTYPARAM_RUDDY = 3;

    /**
     * Defaults used when setBeautyParamsListner is not called before the view is built.
     */
    private BeautyParams mBeautyParams = new BeautyParams();
    private OnBeautyParamsChangeListener mListener;

    /**
     * Must be called before onCreateView to affect the bars, since their starting positions are
     * read there; the object is kept, not copied.
     */
    public void setBeautyParamsListner(BeautyParams params, OnBeautyParamsChangeListener listener) {
        mBeautyParams = params;
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding on each side, converted to pixels with the screen density.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        addSeekBar(root, "磨皮", BEAUTYPARAM_BEAUTY, mBeautyParams.mBeautyLevel);
        addSeekBar(root, "美白", BEAUTYPARAM_WHITE, mBeautyParams.mWhiteLevel);
        addSeekBar(root, "红润", BEAUTYPARAM_RUDDY, mBeautyParams.mRuddyLevel);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void addSeekBar(LinearLayout root, String title, final int key, int level) {
        TextView label = new TextView(getActivity());
        label.setText(title);
        root.addView(label);
        SeekBar seekBar = new SeekBar(getActivity());
        seekBar.setMax(9);
        // The listener is attached after this, so the starting position does not call back;
        // SeekBar clamps values outside 0 to 9.
        seekBar.setProgress(level);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any key other than beauty or white is treated as ruddy.
                if (key == BEAUTYPARAM_BEAUTY) mBeautyParams.mBeautyLevel = progress;
                else if (key == BEAUTYPARAM_WHITE) mBeautyParams.mWhiteLevel = progress;
                else mBeautyParams.mRuddyLevel = progress;
                // Called for every change, including ones made from code, with the same params
                // instance each time.
                if (mListener != null) mListener.onBeautyParamsChange(mBeautyParams, key);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(seekBar);
    }

    /**
     * 美颜参数，取值 0-9
     */
    public static class BeautyParams {
        public int mBeautyLevel = 5;
        public int mWhiteLevel = 3;
        public int mRuddyLevel = 2;
    }

    public interface OnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams beautyParams, int key);
    }
}
