// Stand-in for ImagePicker (com.lzy.imagepicker.view.CropImageView): only the crop frame style is used.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
